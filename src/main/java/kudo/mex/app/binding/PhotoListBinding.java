/*
 * Holds typed references to a photo list screen's views: four buttons, three plain image views,
 * three RatioImageView previews and three pairs of Filled and Menu containers. A subclass passes
 * every view into the protected constructor, which stores each one in the field of the same name.
 * The subclass also implements setViewModel to hold the PhotoTakeListener its bindings read. Only
 * viewModel is bindable; the view fields are final and fixed for the binding's lifetime.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.RatioImageView;

public abstract class PhotoListBinding extends ViewDataBinding {

	@NonNull
	public final KudoButton editButton;

	@NonNull
	public final ImageView imageOne;

	@NonNull
	public final KudoButton removeButtonOne;

	@NonNull
	public final ImageView imageTwo;

	@NonNull
	public final KudoButton btnSend;

	@NonNull
	public final KudoButton deleteButton;

	@NonNull
	public final ImageView imageThree;

	@NonNull
	public final RatioImageView collateralDataPhotoIv;

	/**
	 * The collateral, first-transaction and QR groups each come as a Filled layout and a Menu
	 * layout.
	 */
	@NonNull
	public final LinearLayout layoutCollateralPhotoFilled;

	@NonNull
	public final LinearLayout layoutCollateralPhotoMenu;

	@NonNull
	public final LinearLayout layoutFirstTrxPhotoFilled;

	@NonNull
	public final LinearLayout layoutFirstTrxPhotoMenu;

	@NonNull
	public final LinearLayout layoutQrPhotoFilled;

	@NonNull
	public final LinearLayout layoutQrPhotoMenu;

	@NonNull
	public final RatioImageView storeDataPhotoIv;

	@NonNull
	public final RatioImageView storeTrxPhotoIv;

	@Bindable
	protected kudo.mex.app.features.sticker.photolist.PhotoTakeListener viewModel;

	/**
	 * Parameters line up one to one with the fields, so adding a view means adding both a field
	 * and a parameter here.
	 */
	protected PhotoListBinding(Object bindingComponent, View root, int localFieldCount, KudoButton editButton,
							   ImageView imageOne, KudoButton removeButtonOne, ImageView imageTwo, KudoButton btnSend,
							   KudoButton deleteButton, ImageView imageThree, RatioImageView collateralDataPhotoIv, LinearLayout layoutCollateralPhotoFilled,
							   LinearLayout layoutCollateralPhotoMenu, LinearLayout layoutFirstTrxPhotoFilled, LinearLayout layoutFirstTrxPhotoMenu, LinearLayout layoutQrPhotoFilled,
							   LinearLayout layoutQrPhotoMenu, RatioImageView storeDataPhotoIv, RatioImageView storeTrxPhotoIv) {
		super(bindingComponent, root, localFieldCount);
		this.editButton = editButton;
		this.imageOne = imageOne;
		this.removeButtonOne = removeButtonOne;
		this.imageTwo = imageTwo;
		this.btnSend = btnSend;
		this.deleteButton = deleteButton;
		this.imageThree = imageThree;
		this.collateralDataPhotoIv = collateralDataPhotoIv;
		this.layoutCollateralPhotoFilled = layoutCollateralPhotoFilled;
		this.layoutCollateralPhotoMenu = layoutCollateralPhotoMenu;
		this.layoutFirstTrxPhotoFilled = layoutFirstTrxPhotoFilled;
		this.layoutFirstTrxPhotoMenu = layoutFirstTrxPhotoMenu;
		this.layoutQrPhotoFilled = layoutQrPhotoFilled;
		this.layoutQrPhotoMenu = layoutQrPhotoMenu;
		this.storeDataPhotoIv = storeDataPhotoIv;
		this.storeTrxPhotoIv = storeTrxPhotoIv;
	}

	/**
	 * The way to set viewModel from outside this package, since the field is protected.
	 */
	public abstract void setViewModel(kudo.mex.app.features.sticker.photolist.PhotoTakeListener viewModel);
}

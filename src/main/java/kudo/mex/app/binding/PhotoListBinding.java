package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.RatioImageView;

/**
 * Abstract binding for the photo list layout. It holds the action buttons, image views, six item
 * rows, two previews and a bindable PhotoTakeListener.
 */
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
	public final KudoButton removeButtonTwo;

	@NonNull
	public final KudoButton deleteButton;

	@NonNull
	public final ImageView imageThree;

	@NonNull
	public final RatioImageView thumbnailView;

	@NonNull
	public final LinearLayout itemLayoutOne;

	@NonNull
	public final LinearLayout itemLayoutTwo;

	@NonNull
	public final LinearLayout itemLayoutThree;

	@NonNull
	public final LinearLayout itemLayoutFour;

	@NonNull
	public final LinearLayout itemLayoutFive;

	@NonNull
	public final LinearLayout itemLayoutSix;

	@NonNull
	public final RatioImageView previewOne;

	@NonNull
	public final RatioImageView previewTwo;

	/**
	 * Protected so the generated subclass can read it while rebinding. Assign it through
	 * setViewModel so that a rebind gets scheduled.
	 */
	@Bindable
	protected kudo.mex.app.features.sticker.photolist.PhotoTakeListener viewModel;

	/**
	 * Every view field is final and assigned only here, so the references stay fixed for the life
	 * of the binding.
	 */
	protected PhotoListBinding(Object bindingComponent, View root, int localFieldCount, KudoButton editButton,
							   ImageView imageOne, KudoButton removeButtonOne, ImageView imageTwo, KudoButton removeButtonTwo,
							   KudoButton deleteButton, ImageView imageThree, RatioImageView thumbnailView, LinearLayout itemLayoutOne,
							   LinearLayout itemLayoutTwo, LinearLayout itemLayoutThree, LinearLayout itemLayoutFour, LinearLayout itemLayoutFive,
							   LinearLayout itemLayoutSix, RatioImageView previewOne, RatioImageView previewTwo) {
		super(bindingComponent, root, localFieldCount);
		this.editButton = editButton;
		this.imageOne = imageOne;
		this.removeButtonOne = removeButtonOne;
		this.imageTwo = imageTwo;
		this.removeButtonTwo = removeButtonTwo;
		this.deleteButton = deleteButton;
		this.imageThree = imageThree;
		this.thumbnailView = thumbnailView;
		this.itemLayoutOne = itemLayoutOne;
		this.itemLayoutTwo = itemLayoutTwo;
		this.itemLayoutThree = itemLayoutThree;
		this.itemLayoutFour = itemLayoutFour;
		this.itemLayoutFive = itemLayoutFive;
		this.itemLayoutSix = itemLayoutSix;
		this.previewOne = previewOne;
		this.previewTwo = previewTwo;
	}

	/**
	 * Implementations must mark the variable dirty and request a rebind. Writing the field alone
	 * never refreshes the views.
	 */
	public abstract void setViewModel(kudo.mex.app.features.sticker.photolist.PhotoTakeListener viewModel);
}

/*
 * Holds typed references to the camera screen's views, so callers use fields instead of looking
 * views up by id, along with the CameraClickListener that drives its click handling. A subclass
 * fills every field through the protected constructor from views it has already located. It also
 * implements setCamera to store the listener and schedule a rebind. Two fields, cameraControl and
 * viewToolbar, are bindings of layouts nested in this one, so their views and variables are
 * reached through them.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import kudo.mex.app.features.camera.CameraClickListener;
import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoTextView;
import kudo.mobile.app.ui.RatioImageView;

public abstract class CameraFragmentBinding extends ViewDataBinding {

	@NonNull
	public final ImageView cameraHolder;

	@NonNull
	public final LinearLayout cameraScreenContainer;

	@NonNull
	public final View cameraShutter;

	@NonNull
	public final CameraView cameraView;

	@NonNull
	public final LinearLayout cameraBottom;

	@NonNull
	public final LinearLayout cameraToolbar;

	@NonNull
	public final FocusView focusView;

	/**
	 * This is the binding of a nested layout, not a plain view. The implementing constructor
	 * registers it as a contained binding, so its pending work is run by this binding's passes.
	 */
	@NonNull
	public final CameraBindingBase cameraControl;

	@NonNull
	public final FrameLayout loadingContainer;

	@NonNull
	public final RelativeLayout previewContainer;

	@NonNull
	public final RatioImageView resultImage;

	@NonNull
	public final KudoButton uploadButton;

	@NonNull
	public final KudoButton retryButton;

	/**
	 * This is also a nested binding. It receives the same listener as cameraControl, through its
	 * setViewModel.
	 */
	@NonNull
	public final ToolbarBinding viewToolbar;

	@NonNull
	public final KudoTextView photoInfoText;

	@Bindable
	protected CameraClickListener camera;

	/**
	 * Views arrive in lookup order rather than field order, so cameraBottom comes first. Each is
	 * stored unchanged in its field. localFieldCount tells ViewDataBinding how many observed slots
	 * to reserve, one per nested binding.
	 */
	protected CameraFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout cameraBottom,
									ImageView cameraHolder, LinearLayout cameraScreenContainer, View cameraShutter, CameraView cameraView,
									LinearLayout cameraToolbar, CameraBindingBase cameraControl, FocusView focusView,
									FrameLayout loadingContainer, RelativeLayout previewContainer, RatioImageView resultImage,
									KudoButton uploadButton, KudoButton retryButton, ToolbarBinding viewToolbar,
									KudoTextView photoInfoText) {
		super(bindingComponent, root, localFieldCount);
		this.cameraHolder = cameraHolder;
		this.cameraScreenContainer = cameraScreenContainer;
		this.cameraShutter = cameraShutter;
		this.cameraView = cameraView;
		this.cameraBottom = cameraBottom;
		this.cameraToolbar = cameraToolbar;
		this.focusView = focusView;
		this.cameraControl = cameraControl;
		this.loadingContainer = loadingContainer;
		this.previewContainer = previewContainer;
		this.resultImage = resultImage;
		this.uploadButton = uploadButton;
		this.retryButton = retryButton;
		this.viewToolbar = viewToolbar;
		this.photoInfoText = photoInfoText;
	}

	/**
	 * Only stores the listener and marks it dirty; buttons get their handlers when bindings next
	 * execute.
	 */
	public abstract void setCamera(CameraClickListener camera);
}

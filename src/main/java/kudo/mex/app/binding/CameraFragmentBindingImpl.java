/*
 * Binds the camera screen: it finds every view once, including two nested layout bindings. Then,
 * on each binding pass, it attaches the CameraClickListener to the upload and retry buttons, the
 * control panel and the toolbar. Setters and child change callbacks record work as bits in
 * dirtyFlags and call requestRebind. executeBindings later takes and clears those bits, applies
 * what they mark, and then runs both nested bindings. Bit 1 marks the toolbar, 2 the control
 * panel, 4 the camera listener and 8 a full invalidation.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import kudo.mex.app.BR;
import kudo.mex.app.R;
import kudo.mex.app.features.camera.CameraClickListener;
import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoTextView;
import kudo.mobile.app.ui.RatioImageView;

public class CameraFragmentBindingImpl extends CameraFragmentBinding {

	// views
	@NonNull
	private final FrameLayout rootLayout;

	private static final IncludedLayouts includedLayouts;

	private static final SparseIntArray viewsWithIds;

	static {
		// The view at index 0, the root, holds the view_toolbar include, which is stored at slot
		// 4. The view at index 1 holds camera_control, stored at slot 5. mapBindings creates both
		// as child bindings.
		includedLayouts = new IncludedLayouts(16);
		includedLayouts.setIncludes(0, new String[]{"view_toolbar"}, new int[]{4}, new int[]{R.layout.view_toolbar});
		includedLayouts.setIncludes(1, new String[]{"camera_control"}, new int[]{5}, new int[]{R.layout.camera_control});
		// Maps layout ids to slots 6 to 15, so views found by id land where the constructor casts
		// them. Slots 0 to 3 are found by binding tags instead.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.camera_screen_container, 6);
		viewsWithIds.put(R.id.camera_view, 7);
		viewsWithIds.put(R.id.focus_view, 8);
		viewsWithIds.put(R.id.camera_holder, 9);
		viewsWithIds.put(R.id.camera_shutter, 10);
		viewsWithIds.put(R.id.preview_container, 11);
		viewsWithIds.put(R.id.result_iv, 12);
		viewsWithIds.put(R.id.loading_container, 13);
		viewsWithIds.put(R.id.tv_photo_info, 14);
		viewsWithIds.put(R.id.camera_bottom, 15);
	}

	// fields
	private CameraFragmentBindingImpl.RetryUploadClickListener retryListener;

	private CameraFragmentBindingImpl.UploadClickListener uploadListener;

	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to 8.
	 */
	private long dirtyFlags = -1L;

	public CameraFragmentBindingImpl(DataBindingComponent bindings, View root) {
		// mapBindings walks the view tree under root once and returns the 16-slot array that the
		// private constructor unpacks.
		this(bindings, root, mapBindings(bindings, root, 16, includedLayouts, viewsWithIds));
	}

	private CameraFragmentBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
		// The 2 reserves one observed slot for each nested binding, matching the cases in
		// onFieldChange.
		super(bindings, root, 2, (LinearLayout) objects[15],
				(ImageView) objects[9],
				(LinearLayout) objects[6],
				(View) objects[10],
				(CameraView) objects[7],
				(LinearLayout) objects[1],
				(CameraBindingBase) objects[5],
				(FocusView) objects[8],
				(FrameLayout) objects[13],
				(RelativeLayout) objects[11],
				(RatioImageView) objects[12],
				(KudoButton) objects[3],
				(KudoButton) objects[2],
				(ToolbarBinding) objects[4],
				(KudoTextView) objects[14]);
		// The tags used to locate these views during lookup are cleared once the views are in
		// fields.
		cameraToolbar.setTag(null);
		// Makes this binding the parent of the nested control panel, so that child's rebind
		// requests go through this binding.
		setContainedBinding(this.cameraControl);
		this.rootLayout = (FrameLayout) objects[0];
		this.rootLayout.setTag(null);
		this.uploadButton.setTag(null);
		this.retryButton.setTag(null);
		setContainedBinding(this.viewToolbar);
		setRootTag(root);
		// Sets bit 8, so the first pass applies listeners even while camera is still null.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Own flags are read under the same lock the writers use; the children are asked
		// afterwards, outside it.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.viewToolbar.hasPendingBindings()) {
			return true;
		}
		if (this.cameraControl.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 8 alone is enough: 8 & 0xC = 8, which is non-zero, so the next pass reapplies
			// every listener.
			this.dirtyFlags = 8;
		}
		this.viewToolbar.invalidateAll();
		this.cameraControl.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Slot 0 is viewToolbar and slot 1 is cameraControl. Returning true tells the caller that
		// a rebind is needed.
		switch (localFieldId) {
			case 0:
				return onChangeViewToolbar((ToolbarBinding) object, fieldId);
			case 1:
				return onChangeCameraControl((CameraBindingBase) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeViewToolbar(ToolbarBinding viewToolbar, int fieldId) {
		// Only a whole-object change (BR._all) counts. Bit 1 lies outside the 0xC mask, so the
		// next pass only reruns the children.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCameraControl(CameraBindingBase cameraControl, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 2 is the camera variable. Any other id changes nothing and returns false.
		if (2 == variableId) {
			setCamera((CameraClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCamera(CameraClickListener camera) {
		this.camera = camera;
		synchronized (this) {
			// Bit 4 brings the listener block into the next pass: 4 & 0xC = 4.
			this.dirtyFlags |= 4;
		}
		// Observers of this binding hear that property 2 changed before the pass that applies it
		// is scheduled.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking and zeroing the flags under the lock means a setter running during this pass
			// sets fresh bits for the following pass, so no change is lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// field camera
		CameraClickListener camera = this.camera;

		// binding expression
		CameraFragmentBindingImpl.UploadClickListener androidViewViewOnClickKudomexAppFeaturesCameraCameraClickListenerObservableField = null;

		// binding expression
		CameraFragmentBindingImpl.RetryUploadClickListener androidViewViewOnClickCameraLiveDataObservableFieldRetryPhotoListening = null;

		// binding expression
		if ((dirtyFlags & 0xCL) != 0) {
			// Only a new camera or a full invalidation reaches here. With a null camera, both
			// listener locals stay null, so both buttons lose their click handlers.
			if (camera != null) {
				// cached retry listener
				if (this.retryListener == null) {
					// Created once and reused on later passes; withCamera only swaps its target.
					this.retryListener = new CameraFragmentBindingImpl.RetryUploadClickListener();
				}
				androidViewViewOnClickCameraLiveDataObservableFieldRetryPhotoListening = this.retryListener.withCamera(camera);

				// cached upload listener
				if (this.uploadListener == null) {
					this.uploadListener = new CameraFragmentBindingImpl.UploadClickListener();
				}
				androidViewViewOnClickKudomexAppFeaturesCameraCameraClickListenerObservableField = this.uploadListener.withCamera(camera);

			}
		}

		// binding expression
		if ((dirtyFlags & 0xCL) != 0) {

			this.cameraControl.setActions(camera);
			this.uploadButton.setOnClickListener(androidViewViewOnClickKudomexAppFeaturesCameraCameraClickListenerObservableField);
			this.retryButton.setOnClickListener(androidViewViewOnClickCameraLiveDataObservableFieldRetryPhotoListening);
			// Passing the camera listener to setViewModel compiles only because
			// CameraClickListener is assignable to ScreenClickListener.
			this.viewToolbar.setViewModel(camera);
		}

		// Both children run on every pass, even when only bit 1 or 2 was set, and their own dirty
		// flags decide what they redo.
		executeBindingsOn(this.viewToolbar);
		executeBindingsOn(this.cameraControl);
	}

	// Listener Stub Implementations
	public static class UploadClickListener implements View.OnClickListener {

		private CameraClickListener camera;

		/**
		 * Returns null for a null camera, so the button's listener is cleared rather than replaced
		 * by one whose onClick would call through a null field.
		 */
		public CameraFragmentBindingImpl.UploadClickListener withCamera(CameraClickListener camera) {
			this.camera = camera;
			return camera == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			// Forwards the clicked view to the camera stored by the latest withCamera call.
			this.camera.onUploadClickListener(arg0);
		}
	}

	// Listener Stub Implementations
	public static class RetryUploadClickListener implements View.OnClickListener {

		private CameraClickListener camera;

		public CameraFragmentBindingImpl.RetryUploadClickListener withCamera(CameraClickListener camera) {
			this.camera = camera;
			return camera == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.camera.onRetryUploadClickListener(arg0);
		}
	}
}

/*
 * Binds the toolbar layout: it finds the back button, title and Toolbar once, then on each pass
 * points the back button at the current ScreenClickListener. setViewModel sets bit 1 and
 * invalidateAll sets bit 2 in dirtyFlags. executeBindings takes and clears them and runs its one
 * expression when either is set (mask 0x3). When nested in the camera screen, the parent calls
 * setViewModel and then runs this binding's pass.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import kudo.mex.app.R;
import kudo.mex.app.widget.ScreenClickListener;
import kudo.mobile.app.ui.KudoTextView;

public class ToolbarBindingImpl extends ToolbarBinding {

	// views
	@NonNull
	private final LinearLayout rootLayout;

	private static final IncludedLayouts includedLayouts;

	@NonNull
	private static final SparseIntArray viewsWithIds;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		// Slots 2 and 3 are found by id. Slots 0 and 1, the root and the back button, are found by
		// binding tags, which the constructor clears.
		viewsWithIds.put(R.id.viewToolbar, 2);
		viewsWithIds.put(R.id.tv_title, 3);
	}

	// listeners
	private ToolbarBindingImpl.BackClickListener backClickListener;

	private long dirtyFlags = -1L;

	public ToolbarBindingImpl(DataBindingComponent bindings, View root) {
		// Four slots, one more than the highest used.
		this(bindings, root, mapBindings(bindings, root, 4, includedLayouts, viewsWithIds));
	}

	private ToolbarBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
		super(bindings, root, 0, (ImageView) objects[1],
				(KudoTextView) objects[3], (Toolbar) objects[2]);
		this.backButton.setTag(null);
		this.rootLayout = (LinearLayout) objects[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets bit 2, so the first pass attaches or clears the back listener.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 2 is viewModel. Other ids change nothing and return false.
		if (2 == variableId) {
			setViewModel((ScreenClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(ScreenClickListener viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Reading and zeroing under the lock keeps a concurrent setViewModel from being lost;
			// its bit waits for the next pass.
			this.dirtyFlags = 0;
		}
		// field viewModel
		ScreenClickListener viewModel = this.viewModel;

		// binding expression
		ToolbarBindingImpl.BackClickListener androidViewViewOnClickKudomexAppWidgetScreenClickListenerObservableField = null;

		// binding expression
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null viewModel, the local stays null and the back button's listener is
			// removed. For example, invalidateAll sets the flags to 2, and 2 & 0x3 = 2, so this
			// block runs even before any view model is set.
			if (viewModel != null) {
				// cached back listener
				if (this.backClickListener == null) {
					// Built once and retargeted by withViewModel on later passes.
					this.backClickListener = new ToolbarBindingImpl.BackClickListener();
				}
				androidViewViewOnClickKudomexAppWidgetScreenClickListenerObservableField = this.backClickListener.withViewModel(viewModel);

			}
		}

		// binding expression
		if ((dirtyFlags & 0x3L) != 0) {

			this.backButton.setOnClickListener(androidViewViewOnClickKudomexAppWidgetScreenClickListenerObservableField);
		}
	}

	// Listener Stub Implementations
	public static class BackClickListener implements View.OnClickListener {

		private ScreenClickListener viewModel;

		public ToolbarBindingImpl.BackClickListener withViewModel(ScreenClickListener viewModel) {
			this.viewModel = viewModel;
			// Returns null for a null target, so setOnClickListener clears the listener rather
			// than keeping one whose onClick would call through a null field.
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			// Hands the clicked view to the view model's back callback.
			this.viewModel.onBackClickListener(arg0);
		}
	}
}

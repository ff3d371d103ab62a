/*
 * Locates the main screen's views once through mapBindings and hands them to MainActivityBinding.
 * The id table places the tab layout, pager and coordinator at slots 1 to 3, with the root at 0.
 * With no variables and no observed fields, the single dirty bit only records that a pass is due:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import kudo.mex.app.R;
import kudo.mobile.app.ui.NonSwipeableViewPager;

public class MainActivityBindingImpl extends MainActivityBinding {

	@NonNull
	private final CoordinatorLayout snackbarRoot;

	// includes
	private static final IncludedLayouts includedLayouts;

	@NonNull
	private static final SparseIntArray viewsWithIds;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.main_tl_menu_tab, 1);
		viewsWithIds.put(R.id.main_vp_menu, 2);
		viewsWithIds.put(R.id.snackbar_container_root, 3);
	}

	private long dirtyFlags = -1L;


	public MainActivityBindingImpl(DataBindingComponent bindings, View root) {
		// Four slots, one more than the highest id-mapped slot. A null includedLayouts means no
		// nested bound layouts.
		this(bindings, root, mapBindings(bindings, root, 4, includedLayouts, viewsWithIds));
	}

	private MainActivityBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
		// Passes 0 observed slots, since nothing here is watched for changes.
		super(bindings, root, 0, (TabLayout) objects[1],
				(NonSwipeableViewPager) objects[2],
				(CoordinatorLayout) objects[3]);
		this.snackbarRoot = (CoordinatorLayout) objects[0];
		this.snackbarRoot.setTag(null);
		setRootTag(root);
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
			// Bit 1 is the only flag; it only marks that a pass is due.
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Stores nothing and returns true for any id, as this layout has no variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to apply, so a pass only clears the flag. hasPendingBindings then
			// stays false until the next invalidateAll.
			this.dirtyFlags = 0;
		}
	}
}

/*
 * Binding for a scanner loading layout with no bound variables: it maps four view slots, hands the
 * scanner, loading layout and info text to ScannerContainerBinding, and keeps the root FrameLayout
 * itself. Its dirty flag records only whether a pass is still pending.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.R;
import kudo.mex.app.ui.ScannerView;

public class ScannerLoadingBinding extends ScannerContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes= null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scanner, 1);
        viewsWithIds.put(R.id.layoutLoading, 2);
        viewsWithIds.put(R.id.tvScannerInfo, 3);
    }

    public ScannerLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root frame; slots 1 to 3 come from viewsWithIds for the scanner, loading
        // layout and info text ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes,
                viewsWithIds));
    }

    private ScannerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ScannerView) bindings[1], (TextView) bindings[3]);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs and
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns true for any id without storing the value, so no variable set here affects the
     * views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

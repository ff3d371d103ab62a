/*
 * Resolves the views of a filter row that has a container, a label and an icon, and hands them to
 * the base class without binding any data. The label and icon are found by id and the container by
 * its binding tag; only the container is kept as a public field. invalidateAll and executeBindings
 * only set and clear a single dirty bit, so hasPendingBindings is true until the first pass runs.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dorberel.insight.ViewIds;

/**
 * Top-merchant filter row with no bound values. It only resolves views.
 */
public class ItemTopMerchantFilterSelectorBindingImpl extends ItemTopMerchantFilterSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // These numbers must match the indices the private constructor reads: 1 for the label and
        // 2 for the icon.
        viewsWithIds.put(ViewIds.storeLabel, 1);
        viewsWithIds.put(ViewIds.storeIcon, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemTopMerchantFilterSelectorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ItemTopMerchantFilterSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tag that mapBindings used to locate the container, which leaves the
        // view's tag free.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

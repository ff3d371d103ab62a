/*
 * Binds a root LinearLayout that holds a list layout, a title, a list and a progress bar.
 * mapBindings fills a five-slot array from the id table with the root in slot 0. The private
 * constructor casts slots 1, 4, 3 and 2 into the base's view parameters. No variables are
 * declared, so the dirty flag only marks a pending rebind.
 */
package dorberel.insight.databinding;

import android.view.View;

import dorberel.insight.ViewIds;

/**
 * Layout binding for a list with a title and a progress indicator
 */
public class TopMerchantFragmentBindingImpl extends TopMerchantFragmentBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The slots set here must match the indices cast in the private constructor; for example,
        // listProgress is slot 4 and is read from bindings[4].
        viewsWithIds.put(ViewIds.listLayout, 1);
        viewsWithIds.put(ViewIds.titleView, 2);
        viewsWithIds.put(ViewIds.listRecyclerView, 3);
        viewsWithIds.put(ViewIds.listProgress, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public TopMerchantFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus the four id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private TopMerchantFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is list layout, progress bar, list, title, so the slots run 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1], (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then tags the root as this binding's
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag set here keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored for any id, and the call returns true for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no values to bind, executing only clears the pending flag.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

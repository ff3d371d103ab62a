/*
 * Binds a root LinearLayout that holds a RecyclerView and a Button. The public constructor has
 * mapBindings collect the views into a three-slot array, and the private constructor casts each
 * slot to its type and hands it to the base fields. The binding declares no variables, so its only
 * state is a dirty-flag word: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package dorberel.insight.databinding;

import android.view.View;

import dorberel.insight.ViewIds;

/**
 * Layout binding for a list and an action button
 */
public class ButtonListBinding extends ButtonListBaseBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings returns. Slot 0 is the root, so
        // recyclerView lands in slot 1 and actionButton in slot 2.
        viewsWithIds.put(ViewIds.recyclerView, 1);
        viewsWithIds.put(ViewIds.actionButton, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public ButtonListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ButtonListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button first, so slot 2 is passed before slot 1; swapping
        // them would fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Writing 0x1 replaces the all-ones starting value, so a single bit marks the pending
            // rebind until executeBindings resets it to zero.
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

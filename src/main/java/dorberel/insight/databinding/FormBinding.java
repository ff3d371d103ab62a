/*
 * Binds a form screen rooted in a LinearLayout. mapBindings fills a nine-slot array: slot 0 is the
 * root and slots 1 to 8 come from the id table. The private constructor casts those slots into the
 * base constructor's eight view parameters in its own order. The binding has no variables, so the
 * dirty flags only record whether a rebind is pending.
 */
package dorberel.insight.databinding;

import android.view.View;

import dorberel.insight.ViewIds;

/**
 * Layout binding for a form with a text input, a list and a progress indicator
 */
public class FormBinding extends FormBaseBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, so toolbar is read back from bindings[1] and formProgress
        // from bindings[8].
        viewsWithIds.put(ViewIds.toolbar, 1);
        viewsWithIds.put(ViewIds.contentLayout, 2);
        viewsWithIds.put(ViewIds.inputField, 3);
        viewsWithIds.put(ViewIds.relativeLayout, 4);
        viewsWithIds.put(ViewIds.formTitleView, 5);
        viewsWithIds.put(ViewIds.headerButton, 6);
        viewsWithIds.put(ViewIds.formRecyclerView, 7);
        viewsWithIds.put(ViewIds.formProgress, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root plus the eight ids above; the count must grow whenever an id
        // is added.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is header, progress, list, input, content, toolbar, title, relative.
        // This maps to slots 6, 8, 7, 3, 2, 1, 5 and 4, so each cast must match the type
        // registered for that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6], (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7], (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5], (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the id-mapped views are found by id and keep their
        // tags as they are.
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
            // The single flag stays set until executeBindings clears it, and it keeps
            // hasPendingBindings true until then.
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

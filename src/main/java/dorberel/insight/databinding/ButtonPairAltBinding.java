/*
 * Binds a root LinearLayout that holds an image, a list and two buttons. mapBindings fills a
 * five-slot array, with slot 0 as the root and the four id-mapped views in slots 1 to 4. The
 * private constructor casts and reorders these slots for the base fields. Pending work is one
 * dirty-flag word with no variables behind it.
 */
package dorberel.insight.databinding;

import android.view.View;

import dorberel.insight.ViewIds;

/**
 * Layout binding for a list, an image and two buttons
 */
public class ButtonPairAltBinding extends ButtonPairAltBaseBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The slot given to each id sets where its view appears in the bindings array. For
        // example, primaryButton is read from bindings[4] and imageView from bindings[1].
        viewsWithIds.put(ViewIds.buttonPairAltImage, 1);
        viewsWithIds.put(ViewIds.altRecyclerView, 2);
        viewsWithIds.put(ViewIds.secondaryButton, 3);
        viewsWithIds.put(ViewIds.primaryButton, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public ButtonPairAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ButtonPairAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base parameter order (primary, secondary, image, list), which is
        // 4, 3, 1, 2 and not ascending.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4], (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag once the view has been found, before the binding tags
        // the root through setRootTag.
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
            // The bit stays set until executeBindings runs, so hasPendingBindings returns true in
            // the meantime.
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

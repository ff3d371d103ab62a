/*
 * Binds a RelativeLayout root that holds a title text and an image. mapBindings fills a three-slot
 * array with the root in slot 0, the title in slot 1 and the image in slot 2. The private
 * constructor passes them to the base in image, root, title order, and the base keeps only the
 * root as rootLayout. No variables exist, so the dirty flag only marks a pending rebind.
 */
package dorberel.insight.databinding;

import android.view.View;

import dorberel.insight.ViewIds;

/**
 * Layout binding for a relative layout with an image and a title
 */
public class RelativeBinding extends RelativeBaseBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here decide the indices the private constructor casts, so both must
        // change together.
        viewsWithIds.put(ViewIds.titleView, 1);
        viewsWithIds.put(ViewIds.relativeImage, 2);
    }

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public RelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the base parameter order starts with the image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2], (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is slot 0, the root view itself, so its tag is cleared before setRootTag tags
        // it.
        this.rootLayout.setTag(null);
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
            // The flag set here stays until executeBindings resets it to zero.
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

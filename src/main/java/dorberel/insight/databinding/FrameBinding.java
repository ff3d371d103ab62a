/*
 * Binds a layout whose root is itself the FrameLayout. mapBindings returns a one-slot array whose
 * slot 0 becomes the container field. No variables exist, so the only state is the dirty flag that
 * marks a pending rebind.
 */
package dorberel.insight.databinding;

import android.view.View;

/**
 * Layout binding for a single frame; it has no variables
 */
public class FrameBinding extends FrameBaseBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A null id table means no child view is looked up by id; only the root is recorded.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the root is the only view this binding keeps.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The container is bindings[0], the root itself, so this clears the root's tag before
        // setRootTag tags it as the binding's root.
        this.container.setTag(null);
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
        // The binding holds no variable fields, so the value is ignored and the call returns true
        // for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so executing only resets the pending flags.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

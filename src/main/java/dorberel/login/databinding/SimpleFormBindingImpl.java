/*
 * Binding for a small form layout that maps a button and two inputs into the base class and binds
 * no data. Its dirty flags only track whether a pass is pending, executeBindings just clears them,
 * and setVariable accepts any id without effect.
 */
package dorberel.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dorberel.login.IdRes;

public class SimpleFormBindingImpl extends BaseSimpleFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five id-only views fill slots 1 to 5, with the root RelativeLayout at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.FOURTH_INPUT_LAYOUT, 1);
        sViewsWithIds.put(IdRes.FOURTH_INPUT, 2);
        sViewsWithIds.put(IdRes.SECOND_INPUT_LAYOUT, 3);
        sViewsWithIds.put(IdRes.SECOND_INPUT, 4);
        sViewsWithIds.put(IdRes.SECONDARY_BUTTON, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1 so a pass is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SimpleFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SimpleFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base firstInput receives slot 4 (the SECOND_INPUT id) and secondInput receives slot 2
        // (the FOURTH_INPUT id); the labels follow the same pairing with slots 3 and 1.
        super(bindingComponent, root, 0
            , (kudo.mobile.app.ui.KudoButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (kudo.mobile.app.ui.KudoClearableTextInputLayout) bindings[3]
            , (kudo.mobile.app.ui.KudoClearableTextInputLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any bit serves here; it only makes a pending pass visible.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // Always false, since no field is observed.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and the value is discarded.
        return true;
    }

}

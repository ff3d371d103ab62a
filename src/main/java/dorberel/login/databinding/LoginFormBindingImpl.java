/*
 * Binding for a form layout with no expressions or observed fields: the constructor maps the views
 * into the base class fields and clears the root tag. Dirty flags are kept only so
 * hasPendingBindings reports a pending pass until executeBindings clears them, and setVariable
 * accepts any id without storing anything.
 */
package dorberel.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dorberel.login.IdRes;

public class LoginFormBindingImpl extends BaseLoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen id-only views fill slots 1 to 15; slot 0 is the root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.FORM_CONTAINER, 1);
        sViewsWithIds.put(IdRes.FIRST_CONTAINER, 2);
        sViewsWithIds.put(IdRes.THIRD_INPUT_LAYOUT, 3);
        sViewsWithIds.put(IdRes.THIRD_INPUT, 4);
        sViewsWithIds.put(IdRes.PRIMARY_BUTTON, 5);
        sViewsWithIds.put(IdRes.FIRST_PROGRESS, 6);
        sViewsWithIds.put(IdRes.SECOND_CONTAINER, 7);
        sViewsWithIds.put(IdRes.FIRST_INPUT_LAYOUT, 8);
        sViewsWithIds.put(IdRes.FIRST_INPUT, 9);
        sViewsWithIds.put(IdRes.FOURTH_INPUT_LAYOUT, 10);
        sViewsWithIds.put(IdRes.FOURTH_INPUT, 11);
        sViewsWithIds.put(IdRes.SECOND_INPUT_LAYOUT, 12);
        sViewsWithIds.put(IdRes.SECOND_INPUT, 13);
        sViewsWithIds.put(IdRes.SECONDARY_BUTTON, 14);
        sViewsWithIds.put(IdRes.SECOND_PROGRESS, 15);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts at -1 so a pass is pending until invalidateAll and the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no updateRegistration happens and onFieldChange is never
        // reached with a real field. Argument order must match the base constructor: the primary
        // button is slot 5, the first input slot 9, the label layouts slots 8, 12, 3 and 10.
        super(bindingComponent, root, 0
            , (kudo.mobile.app.ui.KudoButton) bindings[5]
            , (kudo.mobile.app.ui.KudoButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (kudo.mobile.app.ui.KudoClearableTextInputLayout) bindings[8]
            , (kudo.mobile.app.ui.KudoClearableTextInputLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (kudo.mobile.app.ui.KudoClearableTextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (kudo.mobile.app.ui.KudoClearableTextInputLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root's tag is cleared; the other views were found by id, not by binding tag.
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
            // Any single bit serves; it only makes hasPendingBindings true until the next pass.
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
        // Always false, since no observable is registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and ignores the value, so callers cannot tell an
        // unknown variable from an accepted one.
        return true;
    }

}

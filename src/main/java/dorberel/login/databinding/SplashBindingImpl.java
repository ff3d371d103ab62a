/*
 * Binding for the splash layout that locates its logo, text and icon views by id, hands them to
 * the base class and binds no data. Its dirty flags only show whether a pass is pending,
 * executeBindings just clears them, and setVariable accepts any id without storing it.
 */
package dorberel.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dorberel.login.IdRes;

public class SplashBindingImpl extends BaseSplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The logo, splash text and icon ids map to slots 1, 2 and 3; slot 0 is the root
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.LOGO, 1);
        sViewsWithIds.put(IdRes.SPLASH_TEXT, 2);
        sViewsWithIds.put(IdRes.ICON, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1 so a pass is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor: icon is slot 3, logo slot 1, text slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (kudo.mobile.app.ui.KudoTextView) bindings[2]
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
            // A single bit only marks a pass as pending.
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
        // Always false, since nothing is observed.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true and the value is ignored.
        return true;
    }

}

/*
 * Splash screen binding with no bound variables: it maps four view slots, hands the progress bar,
 * splash image and version text to SplashLayoutBinding, and keeps the root RelativeLayout itself.
 * A binding pass does nothing beyond clearing its pending flag.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.R;
import kudo.mobile.app.ui.KudoTextView;

public class SplashScreenBinding extends SplashLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes= null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.splash_image, 1);
        viewsWithIds.put(R.id.pbDashboard, 2);
        viewsWithIds.put(R.id.splash_tv_ver, 3);
    }

    public SplashScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout; slots 1 to 3 come from viewsWithIds for the splash image,
        // progress bar and version text ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes,
                viewsWithIds));
    }

    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: slot 2 goes first as the progress bar, then slot 1 as the
        // image and slot 3 as the version text.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (ImageView) bindings[1], (KudoTextView) bindings[3]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns true for any id without storing the value, so callers that check the result never
     * see a rejected variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binding for a success screen with a description text and a submit button that binds no data:
 * executeBindings only clears the dirty flags. The views are mapped into the array that the
 * superclass constructor receives, and the root view is tagged with this binding.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.R;
import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoTextView;

/**
 * Binding for the submit success layout.
 */
public class SubmitSuccessBinding extends ButtonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The description text gets slot 1 and the submit button slot 2; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.success_desc_tv, 1);
        viewsWithIds.put(R.id.submit_success, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending changes until executeBindings() clears the flags.
     */
    private long dirtyFlags = -1L;

    public SubmitSuccessBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; 0x1 is the only bit this class sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,
                     @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // No variable feeds any view, so a pass has nothing to write and only resets the flags,
        // after which hasPendingBindings() returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes the button (slot 2), root (slot 0) and text (slot 1) to ButtonLayoutBinding;
     * rootLayout, inherited from it, then has its tag cleared before setRootTag and
     * invalidateAll().
     */
    private SubmitSuccessBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (KudoButton) bindings[2]
                , (RelativeLayout) bindings[0]
                , (KudoTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

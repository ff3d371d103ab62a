/*
 * Resolves the views of a merchant list layout into the base class's fields and binds no data.
 * mapBindings finds nine views by id and the root by position. The private constructor casts each
 * slot and passes the views to the base class in its parameter order, which differs from slot
 * order. The dirty flag is a single bit that invalidateAll sets and executeBindings clears, so
 * hasPendingBindings is true only between those calls.
 */
package dorberel.insight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import dorberel.insight.ViewIds;

/**
 * Merchant list layout with no bound values. It only resolves views into the base class fields.
 */
public class MerchantListBindingImpl extends MerchantListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Each id maps to its slot in the ten-slot array, so changing a number here means changing
        // the matching cast in the private constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.toolbar, 1);
        viewsWithIds.put(ViewIds.formLayout, 2);
        viewsWithIds.put(ViewIds.nameInput, 3);
        viewsWithIds.put(ViewIds.containerLayout, 4);
        viewsWithIds.put(ViewIds.imageView, 5);
        viewsWithIds.put(ViewIds.editLabel, 6);
        viewsWithIds.put(ViewIds.logoImage, 7);
        viewsWithIds.put(ViewIds.editList, 8);
        viewsWithIds.put(ViewIds.editProgress, 9);
    }

    public MerchantListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private MerchantListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, beginning with slot 7 for
        // its first ImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[5], (ProgressBar) bindings[9], (RecyclerView) bindings[8], (TextInputEditText) bindings[3], (LinearLayout) bindings[2], (Toolbar) bindings[1], (TextView) bindings[6], (RelativeLayout) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is slot 0 and carries a binding tag, which is cleared once the view is found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            return dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }
}

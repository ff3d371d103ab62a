/*
 * Binds a sort option row of three views: the root layout at slot 0, plus a radio button and its
 * name label at slots 1 and 2, located by the view ids in viewIdMap. The subclass hands all three
 * to the base constructor and keeps no variables or listeners of its own.
 */
package dorberel.insight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dorberel.insight.ViewIds;

/**
 * Sort option row with no variables. setVariable accepts any id, and a binding pass only clears
 * the flags.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ItemSortSelectorBindingImpl extends ItemSortSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindings;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, so
     * hasPendingBindings reports true until the first binding pass.
     */
    private long dirtyFlags = -1L;

    public ItemSortSelectorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindings, viewIdMap));
    }

    private ItemSortSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AppCompatRadioButton) bindings[1],
            (TextView) bindings[2]);
        // Only the root's tag is cleared here, since the base class keeps no field for the radio
        // button or name label.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (local field count 0), so nothing schedules a rebind from
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    static {
        bindings = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.storeRadioButton, 1);
        viewIdMap.put(ViewIds.storeRadioName, 2);
    }
}

/*
 * Shows a store's name and address in a list row. setStore keeps the store in mStore, sets dirty
 * bit 1 and asks for a rebind. executeBindings then copies the store's name and address into the
 * two text views. Bit 2 marks a full invalidate, and both bits share mask 3. All three views are
 * located by mapBindings with no id table.
 */
package dorberel.insight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dorberel.common.entity.Store;
import dorberel.insight.BindingKeys;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StoreBindingImpl extends ItemStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindings;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 2, so the first
     * pass fills both text views.
     */
    private long dirtyFlags = -1L;

    public StoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindings, viewIdMap));
    }

    private StoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2],
            (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the store id is accepted; any other id returns false, and a non-Store value fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean storeX = false;
        if (BindingKeys.store == variableId) {
            this.setStore((Store) variable);
            storeX = true;
        }

        return storeX;
    }

    @Override
    public void setStore(@Nullable Store Store) {
        this.mStore = Store;
        synchronized (this) {
            // Only the bit is set under the lock; mStore is written before the lock is taken.
            this.dirtyFlags = dirtyFlags | 1L;
        }
        this.notifyPropertyChanged(BindingKeys.store);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are read and zeroed together, so a setStore during this pass schedules a new pass
        // rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Store store = this.mStore; // 1
        String storeAddress = null;
        String storeName = null;

        if ((dirtyFlags & 3L) != 0L) {
            // A null store leaves both strings null, and they are still passed to setText below,
            // so the row is rebound with null name and address.
            if (store != null) {
                // read store.address
                storeAddress = store.getAddress();
                // read store.name
                storeName = store.getName();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, storeName);
            TextViewBindingAdapter.setText(this.addressText, storeAddress);
        }
    }
    static {
        bindings = null;
        viewIdMap = null;
    }
}

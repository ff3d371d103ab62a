/*
 * Binds a store to a layout with a toolbar, a tab layout, a view pager and one text view. setStore
 * stores the entity in mStore and raises dirty bit 0, and invalidateAll raises bit 1.
 * executeBindings takes a snapshot of the flags and writes the store's name to the text view in
 * slot 1.
 */
package dorberel.insight.databinding;

import android.view.View;

import dorberel.insight.BindingKeys;
import dorberel.insight.ViewIds;

/**
 * Layout binding for a tab layout and viewPager
 */
public class StoreTabsBinding extends StoreTabsBaseBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is left out of the id table; it holds the text view that shows the store name.
        viewsWithIds.put(ViewIds.toolbar, 2);
        viewsWithIds.put(ViewIds.tabLayout, 3);
        viewsWithIds.put(ViewIds.viewPager, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public StoreTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root, the name text view and the three id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private StoreTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is tabs, toolbar, pager, which takes slots 3, 2 and 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the only view this binding writes, so it keeps a private reference.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            // Bit 1 alone is enough to pass the 0x3 mask, so the name view is refreshed after an
            // invalidate.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the store id is accepted; any other id returns false and nothing changes.
        if (BindingKeys.store == variableId) {
            setStore((dorberel.common.entity.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(dorberel.common.entity.Store Store) {
        this.mStore = Store;
        synchronized(this) {
            // The bit is ORed in, so 0x2 becomes 0x3 and neither request is lost.
            dirtyFlags |= 0x1L;
        }
        // Property listeners hear about the new store before the rebind is requested.
        notifyPropertyChanged(BindingKeys.store);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // The flags are copied and cleared while locked; a later setStore sets bit 0 again and
            // schedules its own pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String storeGetName = null;
        dorberel.common.entity.Store store = mStore;

        // A null store leaves the name null, so the text view is set to null and not left stale.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (store != null) {
                // read store.name
                storeGetName = store.getName();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // The name is the only value written, and only when bit 0 or bit 1 was pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storeGetName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a store to a layout with a toolbar, a progress bar and three text views. setStore, reached
 * directly or through setVariable, stores the entity and raises dirty bit 0. invalidateAll raises
 * bit 1. executeBindings takes a snapshot of the flags, reads the store's name and address, and
 * writes the name to two views and the address to a third.
 */
package dorberel.insight.databinding;

import android.view.View;

import dorberel.insight.BindingKeys;
import dorberel.insight.ViewIds;

/**
 * Layout binding showing a store's name and address
 */
public class StoreDetailBinding extends StoreBindingBase  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar in slot 4 and the progress bar in slot 5 are found by id; slots 1 to 3
        // are the text views filled by mapBindings.
        viewsWithIds.put(ViewIds.toolbar, 4);
        viewsWithIds.put(ViewIds.storeProgress, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public StoreDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root, the three text views and the two id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private StoreDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, slot 4 and slot 1 go to the base as progress bar, toolbar and text view.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field names are offset from slots: mboundView1 holds slot 2 and mboundView2 holds slot
        // 3.
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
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
            // Bit 1 forces the name and address to be written even if no store has been set.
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
        // Any other id returns false without changing state.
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
        this.store = Store;
        synchronized(this) {
            // The OR keeps earlier bits, so an invalidateAll followed by setStore leaves 0x3
            // pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingKeys.store);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a store set during execution raises
            // a fresh bit and triggers another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String storeGetAddress = null;
        java.lang.String storeGetName = null;
        dorberel.common.entity.Store store = this.store;

        // Both bits pass the 0x3 mask. With flags 0x2 and a null store, the name and address stay
        // null and the views are cleared.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (store != null) {
                // read store.address
                storeGetAddress = store.getAddress();
                // read store.name
                storeGetName = store.getName();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // The same name value goes to mboundView1 and titleText, so the two always show the
            // same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storeGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, storeGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, storeGetName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}

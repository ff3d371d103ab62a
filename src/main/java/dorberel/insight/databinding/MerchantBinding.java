/*
 * Binds a merchant to a layout with three text views and a list. Setting the merchant, through
 * setMerchant or setVariable, stores it and raises dirty bit 0. invalidateAll raises bit 1.
 * executeBindings takes a snapshot of the flags, reads the name, address, legal entity and owner,
 * and writes them to the text views. The owner line is built by formatting a string resource with
 * the legal entity and the owner.
 */
package dorberel.insight.databinding;

import android.view.View;

import dorberel.insight.BindingKeys;
import dorberel.insight.StringIds;
import dorberel.insight.ViewIds;

/**
 * Layout binding showing a merchant and a list
 */
public class MerchantBinding extends ItemMerchantBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, in slot 4; slots 1 to 3 are text views and slot 0 is the
        // root, all filled by mapBindings.
        viewsWithIds.put(ViewIds.merchantRecyclerView, 4);
    }

    /**
     * Binding constructor
     * @param bindingComponent DataBindingComponent
     * @param root View root to bind to
     */
    public MerchantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private MerchantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order 0, 4, 3, 2, 1: the root layout, the list, then three
        // text views in reverse slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.ownerView.setTag(null);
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
            // Bit 1 (0x2) means refresh everything, so it triggers the text updates even when no
            // merchant has been set.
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
        // Returns false for any other id so the caller knows the variable was not applied.
        if (BindingKeys.merchant == variableId) {
            setMerchant((dorberel.common.entity.Merchant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMerchant(dorberel.common.entity.Merchant Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            // An OR keeps bits that are already pending. After invalidateAll the flags are 0x2,
            // and setting a merchant makes them 0x3.
            dirtyFlags |= 0x1L;
        }
        // Observers of the merchant property are told before the rebind is scheduled.
        notifyPropertyChanged(BindingKeys.merchant);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setMerchant that arrives during
        // execution sets a bit again and schedules another pass.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String merchantAddress = null;
        java.lang.String merchantName = null;
        java.lang.String stringFormatMerchantLegalEntityMerchantOwner = null;
        java.lang.String merchantLegalEntity = null;
        dorberel.common.entity.Merchant merchant = mMerchant;
        java.lang.String merchantOwner = null;

        // Either bit passes the 0x3 mask. For example, flags 0x1 & 0x3 gives 1, so the values are
        // read. With a null merchant all four strings stay null, and the format still runs with
        // null arguments.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (merchant != null) {
                // read merchant.address
                merchantAddress = merchant.getAddress();
                // read merchant.name
                merchantName = merchant.getName();
                // read merchant.legalEntity
                merchantLegalEntity = merchant.getLegalEntity();
                // read merchant.owner
                merchantOwner = merchant.getOwner();
            }
            // read @string/merchantLegalEntity
            stringFormatMerchantLegalEntityMerchantOwner = addressView.getResources().getString(StringIds.merchantLegalEntity, merchantLegalEntity, merchantOwner);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // All three texts are written together whenever either bit was set, including when the
            // values are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, merchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, merchantAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerView, stringFormatMerchantLegalEntityMerchantOwner);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): merchant
        flag 1 (0x2L): null
    flag mapping end*/
}

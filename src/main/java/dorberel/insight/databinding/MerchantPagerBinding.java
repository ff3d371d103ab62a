/*
 * Shows a Merchant's name in a header text view above a toolbar, a tab strip and a view pager; the
 * last three are found by id and handed to MerchantPagerBindingBase. setMerchant stores the value
 * in the base class's merchant field, sets bit 0x1 under the instance lock and requests a rebind,
 * while invalidateAll sets 0x2 instead. executeBindings takes and clears the flags and, when
 * either bit is set, writes the merchant's name, or null if there is no merchant.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dorberel.common.entity.Merchant;
import dorberel.insight.BindingKeys;
import dorberel.insight.ViewIds;

public class MerchantPagerBinding extends MerchantPagerBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 2 to 4; slot 1 is the tagged name text and slot 0 the root.
        viewsWithIds.put(ViewIds.toolbar, 2);
        viewsWithIds.put(ViewIds.tabLayout, 3);
        viewsWithIds.put(ViewIds.viewPager, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;

    private long mDirtyFlags = -1L;

    public MerchantPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private MerchantPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order of tab layout, toolbar and pager,
        // which is not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // Makes sure the first pass writes the name even if setMerchant is never called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same BindingKeys.merchant key as MerchantDetailBindingImpl, so one setVariable
        // call with that key serves both layouts.
        if (BindingKeys.merchant == variableId) {
            setMerchant((Merchant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMerchant(@Nullable Merchant Merchant) {
        this.merchant = Merchant;
        synchronized(this) {
            // The bit is ORed in, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingKeys.merchant);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a setMerchant that arrives during the pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String merchantName = null;
        Merchant merchant = this.merchant;

        // For example, setMerchant after the first pass gives 0x1, and 0x1 & 0x3 is nonzero, so
        // the name is rewritten; a null merchant leaves merchantName null and empties the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (merchant != null) {
                    // read merchant.name
                    merchantName = merchant.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, merchantName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

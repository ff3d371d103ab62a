/*
 * Binds a TopMerchant's name and total sales into two text views of a list item, and passes a
 * container and a nested list to the base class. setMerchant, which setVariable also reaches with
 * the topMerchant key, stores the value, sets bit 0x1 under the instance lock and requests a
 * rebind; invalidateAll sets 0x2. executeBindings takes and clears the flags and writes both texts
 * when either bit is set, writing null to both when the merchant is null.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dorberel.common.entity.TopMerchant;
import dorberel.insight.BindingKeys;
import dorberel.insight.ViewIds;

public class TopMerchantItemBinding extends ItemTopMerchantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The container and list are found by id into slots 3 and 4, while slots 1 and 2 are the
        // tagged name and sales texts.
        viewsWithIds.put(ViewIds.topMerchantContainer, 3);
        viewsWithIds.put(ViewIds.topMerchantList, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView totalSalesText;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TopMerchantItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private TopMerchantItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.totalSalesText = (android.widget.TextView) bindings[2];
        this.totalSalesText.setTag(null);
        setRootTag(root);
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
        if (BindingKeys.topMerchant == variableId) {
            // The cast is unchecked, so a value for this key that is not a TopMerchant throws
            // ClassCastException.
            setMerchant((TopMerchant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMerchant(@Nullable TopMerchant Merchant) {
        this.merchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the topMerchant key, the same key that setVariable matches.
        notifyPropertyChanged(BindingKeys.topMerchant);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen together under the lock, so a concurrent setMerchant
            // is carried over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String merchantName = null;
        TopMerchant merchant = this.merchant;
        java.lang.String merchantTotalSales = null;

        // For example, one setMerchant after the first pass leaves 0x1, and 0x1 & 0x3 is 1, so
        // both texts are rewritten. The total sales value is a String and is written here as it
        // is, with no further formatting.
        if ((dirtyFlags & 0x3L) != 0) {
                if (merchant != null) {
                    // read merchant.name
                    merchantName = merchant.getName();
                    // read merchant.totalSales
                    merchantTotalSales = merchant.getTotalSales();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, merchantName);
            TextViewBindingAdapter.setText(this.totalSalesText, merchantTotalSales);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Abstract data binding for the item_top_merchant layout that exposes its RecyclerView and holds
 * the TopMerchant bound by a subclass's setMerchant. All three inflate overloads call
 * ViewDataBinding.inflateInternal. Only the three-argument one takes a parent and an attach flag,
 * and only the deprecated one takes a caller's binding component.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorberel.common.entity.TopMerchant;
import dorberel.insight.LayoutIds;

public abstract class ItemTopMerchantBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView merchantList;
    protected TopMerchant merchant;

    protected ItemTopMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView merchantList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.merchantList = merchantList;
    }
    public abstract void setMerchant(@Nullable TopMerchant Merchant);

    @NonNull
    public static ItemTopMerchantBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /** Inflates into the given parent's layout params, attached only when attachToRoot is set. */
    @NonNull
    public static ItemTopMerchantBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (ItemTopMerchantBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_top_merchant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTopMerchantBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the one-argument form, but the caller supplies the binding component.
        return (ItemTopMerchantBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_top_merchant, null, false, bindingComponent);
    }
}

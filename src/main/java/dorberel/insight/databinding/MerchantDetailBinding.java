/*
 * Declares the merchant detail binding. It keeps the toolbar view and holds three variables, the
 * merchant, a loading flag and an actions handler, which are set through abstract setters that a
 * subclass implements.
 */
package dorberel.insight.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import dorberel.common.entity.Merchant;
import dorberel.insight.feature.merchantdetail.MerchantDetailActions;

public abstract class MerchantDetailBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    protected Merchant mMerchant;
    /**
     * The loading flag and handler as last passed to the subclass setters.
     */
    protected Boolean mLoading;
    protected MerchantDetailActions mViewModel;

    protected MerchantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setViewModel(@Nullable MerchantDetailActions viewModel);

    public abstract void setMerchant(@Nullable Merchant merchant);

    /**
     * Returns the last merchant stored in mMerchant, or null if none was set.
     */
    @Nullable
    public Merchant getMerchant() {
        return mMerchant;
    }
}

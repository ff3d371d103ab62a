/*
 * Holds the tab layout, toolbar and view pager of a merchant pager screen as public final fields,
 * and declares the merchant value that a subclass binds.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorberel.common.entity.Merchant;

public abstract class MerchantPagerBindingBase extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Written by the subclass's setMerchant and read in its executeBindings; it is null until set.
     */
    protected Merchant merchant;

    protected MerchantPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tab_layout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager2.widget.ViewPager2 view_pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tab_layout;
        this.toolbar = toolbar;
        this.viewPager = view_pager;
    }
    /**
     * MerchantPagerBinding implements this by storing the value, marking it dirty and requesting a
     * rebind.
     */
    public abstract void setMerchant(@Nullable Merchant Merchant);

}

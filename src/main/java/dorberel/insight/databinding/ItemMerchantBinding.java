/*
 * Abstract data binding for the item_merchant layout: it holds the inflated views and the bound
 * Merchant, and a concrete subclass implements setMerchant. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with no parent and no attachment; the one-argument form uses
 * DataBindingUtil's default component.
 */
package dorberel.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dorberel.insight.LayoutIds;

/**
 * Layout binding showing a merchant and a list
 */
public abstract class ItemMerchantBinding extends ViewDataBinding {
  // views
  public final android.widget.LinearLayout rootLayout;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView nameView;
  public final android.widget.TextView addressView;
  public final android.widget.TextView ownerView;
  // variables
  protected dorberel.common.entity.Merchant mMerchant;

  /**
   * The subclass passes in the layout's views in a fixed order; merchantNameView and
   * merchantAddressView are stored as nameView and addressView.
   */
  protected ItemMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView merchantNameView, android.widget.TextView merchantAddressView, android.widget.TextView ownerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.nameView = merchantNameView;
    this.addressView = merchantAddressView;
    this.ownerView = ownerView;
  }

  /**
   * This method receives the merchant to be bound
   * @param merchant Merchant entity to bind to
   */
  public abstract void setMerchant(dorberel.common.entity.Merchant merchant);

  public static ItemMerchantBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMerchantBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The cast relies on inflateInternal returning this type for LayoutIds.item_merchant, and the
    // view is not attached to any parent.
    return (ItemMerchantBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_merchant, null, false
      , bindingComponent);
  }
}

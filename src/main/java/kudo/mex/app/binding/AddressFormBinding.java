/*
 * Abstract data-binding holder for an address layout: it keeps final references to a button, an
 * image view and an address text view, plus three protected variables (store, button visibility
 * flag, resource) that subclasses fill through the abstract setters and read back when they rebind
 * the views.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.merchant.StoreDetail;
import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoTextView;
import app.core.common.data.vo.Resource;

public abstract class AddressFormBinding extends ViewDataBinding {
  @NonNull
  public final KudoButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final KudoTextView txtAddress;

  protected StoreDetail mStore;

  protected Boolean mShowButton;

  protected Resource mResource;

  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KudoButton button, ImageView imageView, KudoTextView txtAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.txtAddress = txtAddress;
  }

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setShowButton(@Nullable Boolean showButton);

  public abstract void setStore(@Nullable StoreDetail store);

  /**
   * Returns whatever the last setStore call stored; null until a store is set, or after null is
   * set.
   */
  @Nullable
  public StoreDetail getStore() {
    return mStore;
  }
}

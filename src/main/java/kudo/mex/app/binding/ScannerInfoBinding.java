/*
 * Abstract binding holder for a scanner screen that shows a caption and a store id: it keeps the
 * icon, scanner, store id and caption views as final fields and leaves the two string variables to
 * subclasses, which set them through the abstract setters and push them into the views when they
 * rebind.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.ui.ScannerView;

public abstract class ScannerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextView storeIdView;

  @NonNull
  public final TextView textView;

  protected String mText;

  protected String mStoreId;

  protected ScannerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout layoutInfo, ScannerView scannerView, TextView storeIdView,
      TextView textView, TextView tvScannerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.scannerView = scannerView;
    this.storeIdView = storeIdView;
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setStoreId(@Nullable String storeId);
}

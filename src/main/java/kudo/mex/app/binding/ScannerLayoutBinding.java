/*
 * Abstract binding holder for a scanner layout with one info text view; subclasses store the
 * caption in mText through setText and copy it into infoText when they rebind.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.ui.ScannerView;

public abstract class ScannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final ScannerView scannerView;

  protected String mText;

  protected ScannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, ScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.scannerView = scannerView;
  }

  public abstract void setText(@Nullable String text);
}

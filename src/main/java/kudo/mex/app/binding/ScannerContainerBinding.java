/*
 * Abstract binding holder for a scanner container layout; the constructor forwards the binding
 * component, root view and field count to ViewDataBinding and keeps the ScannerView as a public
 * final field.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.ui.ScannerView;

public abstract class ScannerContainerBinding extends ViewDataBinding {
  @NonNull
  public final ScannerView scannerView;

  protected ScannerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutInfo, ScannerView scannerView, TextView tvScannerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerView = scannerView;
  }
}

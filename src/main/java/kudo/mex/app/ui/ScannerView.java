package kudo.mex.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** The scanner screens' camera view: ZXing's barcode view with its viewfinder and status text. */
public class ScannerView extends DecoratedBarcodeView {
  public ScannerView(Context context) {
    super(context);
  }

  public ScannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

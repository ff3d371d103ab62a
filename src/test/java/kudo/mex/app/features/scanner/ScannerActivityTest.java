/*
 * Checks the scanner screen end to end. The scan_guide extra is shown in the info text. A
 * generated QR is then fed as preview frames until the activity finishes with RESULT_OK and the
 * decoded text under scan_result.
 */
package kudo.mex.app.features.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import kudo.mex.app.R;
import kudo.mex.app.features.StickerScreens;
import kudo.mex.app.ui.ScannerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A QR code in front of the camera comes back from the scanner screen as scan_result, under the scan guide. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

  @Test
  public void qrCodeInFrontOfTheCameraIsReturned() throws Exception {
    // Registers a back camera before the activity starts, so the barcode view has a camera to open
    // while scan waits for it.
    StickerScreens.backCamera();
    ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class,
        new Intent().putExtra("scan_guide", "Scan the sticker")).setup().get();
    assertEquals("Scan the sticker", ((TextView) scanner.getBinding().infoText).getText().toString());

    // scan keeps feeding the frame until isFinishing turns true, and fails with a timeout
    // otherwise.
    StickerScreens.scan((ScannerView) scanner.findViewById(R.id.scanner_view), "STICKER-0001", scanner::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    assertEquals("STICKER-0001", shadowOf(scanner).getResultIntent().getStringExtra("scan_result"));
  }
}

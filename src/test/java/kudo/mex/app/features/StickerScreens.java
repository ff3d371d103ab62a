package kudo.mex.app.features;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraAccess;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import dorberel.common.prefs.UserPreferences;
import kudo.mex.app.Screens;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.ui.ScannerView;
import org.robolectric.shadows.ShadowCamera;

/** For the web page, scanner and sticker tests: the state the app is in on the main screen, and a QR in front of the camera. */
public final class StickerScreens {
  private StickerScreens() {}

  /** The stub backend; Sari (an Indonesian sales user, id 101) signed in, with the preferences sign-in and the main screen leave. */
  public static void signedIn(Application app) throws IOException {
    Screens.backend();
    if (!Screens.signIn(app, "sari@kudo.co.id", "Kudo@2026")) throw new AssertionError("sign-in failed");
    new UserPreferences(app).setCountry("indonesia");
    AppPreferences preferences = new AppPreferences(app);
    preferences.setLocationCountry("indonesia");
    preferences.setCountryId(1);
    preferences.setUserId(101);
    preferences.setUserGroupId(2);
    preferences.setParentId(10);
    backCamera();
  }

  /** The device has a back camera (Robolectric's). */
  public static void backCamera() {
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, back);
  }

  /** Runs the main looper until the condition holds (the backend answers on other threads). */
  public static void until(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    if (!condition.getAsBoolean()) throw new AssertionError("timed out");
  }

  /**
   * Holds a QR code in front of the scanner's camera (Robolectric's camera delivers the preview frames) until the
   * screen has reacted.
   */
  public static void scan(ScannerView view, String text, BooleanSupplier done) throws Exception {
    BarcodeView barcode = view.getBarcodeView();
    until(() -> barcode.getCameraInstance() != null && CameraAccess.camera(barcode.getCameraInstance()) != null);
    TextureView texture = textureView(barcode);
    SurfaceTexture surface = new SurfaceTexture(0);
    texture.setSurfaceTexture(surface);
    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
    Camera camera = CameraAccess.camera(barcode.getCameraInstance());
    Camera.Size size = camera.getParameters().getPreviewSize();
    byte[] frame = frame(text, size.width, size.height);
    until(() -> {
      shadowOf(camera).invokePreviewCallback(frame);
      return done.getAsBoolean();
    });
  }

  private static TextureView textureView(View v) {
    if (v instanceof TextureView) return (TextureView) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      TextureView t = textureView(((ViewGroup) v).getChildAt(i));
      if (t != null) return t;
    }
    return null;
  }

  /** An NV21 preview frame showing the QR code (grey level in Y, neutral chroma). */
  private static byte[] frame(String text, int width, int height) {
    int side = Math.min(width, height) / 2;
    BitMatrix qr;
    try {
      qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    byte[] nv21 = new byte[width * height * 3 / 2];
    Arrays.fill(nv21, 0, width * height, (byte) 0xff);
    Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
    int left = (width - side) / 2, top = (height - side) / 2;
    for (int y = 0; y < side; y++) {
      for (int x = 0; x < side; x++) if (qr.get(x, y)) nv21[(top + y) * width + left + x] = 0;
    }
    return nv21;
  }
}

/*
 * Walks the merchant-sticker flow against the stub backend. Each test builds one screen directly
 * with its extras and checks the next screen that screen starts. Before each test,
 * StickerScreens.signedIn signs in, fills the user and country preferences and registers a back
 * camera, so the scanner screens have a camera to open. Scans feed generated QR frames, and
 * backend results are awaited with StickerScreens.until. Dialog fragments are driven by tag
 * through choose, and the send test also reads the stub's data to confirm the sticker was linked.
 */
package kudo.mex.app.features.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.util.List;

import kudo.mex.app.R;
import kudo.mex.app.Screens;
import kudo.mex.app.device.BitmapUtils;
import kudo.mex.app.features.StickerScreens;
import kudo.mex.app.features.camera.CameraScreenActivity;
import kudo.mex.app.features.sticker.photolist.PhotoListActivity;
import kudo.mex.app.features.sticker.scannerlinkage.ScannerLinkageActivity;
import kudo.mex.app.features.sticker.scannersearch.ScannerSearchActivity;
import kudo.mex.app.features.sticker.storedetail.ImageViewerActivity;
import kudo.mex.app.features.sticker.storedetail.StoreDetailActivity;
import kudo.mex.app.features.sticker.successpage.SuccessActivity;
import kudo.mex.app.ui.ScannerView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The merchant-sticker flow against the stub backend: find a store, its detail, the sticker, the photos, the camera. */
@RunWith(RobolectricTestRunner.class)
public class StickerFlowTest {
  private android.app.Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    StickerScreens.signedIn(app);
  }

  /** The screen the activity opened, checked by class; its extras for further checks. */
  private static Intent opened(Activity from, Class<?> screen) {
    // getNextStartedActivity removes the intent, so successive calls return successive starts.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return next;
  }

  private <T extends Activity> T start(Class<T> screen, Intent extras) {
    // setClass changes the given intent in place, and the activity is then built and resumed with
    // it.
    return Robolectric.buildActivity(screen, extras.setClass(app, screen)).setup().get();
  }

  @Test
  public void scannedStoreQrOpensTheStoreDetail() throws Exception {
    // The store QR is expected to decode to store 1002 and open its detail with the sticker button
    // requested.
    ScannerSearchActivity search = start(ScannerSearchActivity.class, new Intent().putExtra("userid_extra", 101));
    StickerScreens.scan((ScannerView) search.findViewById(R.id.scanner), "KUDO-STORE-1002", search::isFinishing);
    Intent detail = opened(search, StoreDetailActivity.class);
    assertEquals(1002, detail.getIntExtra("storeid_extra", 0));
    assertTrue(detail.getBooleanExtra("show_sticker_extra", false));
  }

  @Test
  public void typedStoreIdIsDigitsOfAtMost15AndAnUnknownOneIsNotFound() throws Exception {
    ScannerSearchActivity search = start(ScannerSearchActivity.class, new Intent());
    // The menu is built by hand and passed to onCreateOptionsMenu to reach the search action view.
    MenuBuilder menu = new MenuBuilder(search);
    search.onCreateOptionsMenu(menu);
    SearchView field = (SearchView) menu.findItem(R.id.action_search).getActionView();
    TextView text = field.findViewById(R.id.search_src_text);
    assertEquals(InputType.TYPE_CLASS_NUMBER, text.getInputType());
    // Assumes the length filter is the field's first input filter.
    assertEquals(15, ((InputFilter.LengthFilter) text.getFilters()[0]).getMax());

    // Submitting 9999, which the stub does not know, toasts and keeps the screen open. Submitting
    // 1001 opens that store and finishes the screen.
    field.setQuery("9999", true);
    StickerScreens.until(() -> "Store not found".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(search.isFinishing());
    field.setQuery("1001", true);
    StickerScreens.until(search::isFinishing);
    assertEquals(1001, opened(search, StoreDetailActivity.class).getIntExtra("storeid_extra", 0));
  }

  @Test
  public void storeDetailShowsTheStoreAndItsActions() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    StoreDetailActivity detail = start(StoreDetailActivity.class,
        new Intent().putExtra("storeid_extra", 1001).putExtra("show_sticker_extra", true));
    // The store loads off the main thread, and the binding's store stays null until it arrives.
    StickerScreens.until(() -> detail.getBinding().getStore() != null);
    List<String> texts = Screens.visibleTexts(detail.getWindow().getDecorView());
    // The address line joins street, district, city, province and postal code as the stub gives
    // them.
    assertTrue(texts.toString(), texts.containsAll(List.of("Warung Bu Sari", "+62 812 3456 7001",
        "Jl. Melati No. 12, Menteng, Menteng, Jakarta Pusat, DKI Jakarta 10310")));

    View root = detail.getBinding().getRoot();
    // The sticker button passes the store id and owner name on to the linkage screen.
    detail.getBinding().button.performClick();
    Intent linkage = opened(detail, ScannerLinkageActivity.class);
    assertEquals(1001, linkage.getIntExtra("storeid_extra", 0));
    assertEquals("Sari Wulandari", linkage.getStringExtra("store_owner_name_extra"));
    // Call, directions and fullscreen each start an intent: a tel: URI with the phone, a geo: URI
    // with the store's coordinates, and the image URL built on the backend's base URL.
    detail.onCallButtonClick(root);
    assertEquals("tel:+62 812 3456 7001", shadowOf(detail).getNextStartedActivity().getData().toString());
    detail.onDirectionButtonClick(root);
    assertTrue(shadowOf(detail).getNextStartedActivity().getData().toString().startsWith("geo:-6.1967,106.8331?q="));
    detail.onImageFullscreenClick(root);
    Intent viewer = shadowOf(detail).getNextStartedActivity();
    assertEquals(Screens.backend().url() + "salesportal/merchant/images/store-1001.png", viewer.getStringExtra("image_url_extra"));
    // Robolectric has no app installed to handle the WhatsApp action, so the screen only toasts.
    detail.onWhatsappButtonClick(root);
    assertEquals(app.getString(R.string.no_whatsapp_installed), ShadowToast.getTextOfLatestToast());

    // Reuses the viewer intent to open the viewer, whose close button must finish it.
    ImageViewerActivity image = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
    image.onCloseButtonClick(image.getWindow().getDecorView());
    assertTrue(image.isFinishing());
  }

  @Test
  public void storeWhoseStatusIsNotActiveHasNoStickerButtonAndAnUnknownStoreCloses() throws Exception {
    // The stub gives store 1003 a status other than active, so its sticker button is hidden even
    // though the extra asks for it.
    StoreDetailActivity inactive = start(StoreDetailActivity.class,
        new Intent().putExtra("storeid_extra", 1003).putExtra("show_sticker_extra", true));
    StickerScreens.until(() -> inactive.getBinding().getStore() != null);
    assertEquals(View.GONE, inactive.getBinding().button.getVisibility());

    StoreDetailActivity unknown = start(StoreDetailActivity.class, new Intent().putExtra("storeid_extra", 9999));
    // An unknown store toasts and closes the detail screen.
    StickerScreens.until(unknown::isFinishing);
    assertEquals("Store not found", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void freeStickerGoesToThePhotosAndAnotherStoresStickerIsNotValid() throws Exception {
    // The same extras serve both linkage screens.
    Intent extras = new Intent().putExtra("storeid_extra", 1001).putExtra("store_owner_name_extra", "Sari Wulandari");
    ScannerLinkageActivity linkage = start(ScannerLinkageActivity.class, extras);
    // STICKER-0001 is free. The photos screen receives the user id from preferences (101, set in
    // signedIn) and the scanned payload.
    StickerScreens.scan((ScannerView) linkage.findViewById(R.id.scanner), "STICKER-0001", linkage::isFinishing);
    Intent photos = opened(linkage, PhotoListActivity.class);
    assertEquals(101, photos.getIntExtra("userid_extra", 0));
    assertEquals("STICKER-0001", photos.getStringExtra("qr_payload__extra"));

    ScannerLinkageActivity taken = start(ScannerLinkageActivity.class, extras);
    // scan only returns once the screen finishes. So STICKER-0003, already tied to another store,
    // must toast and close without starting a screen.
    StickerScreens.scan((ScannerView) taken.findViewById(R.id.scanner), "STICKER-0003", taken::isFinishing);
    assertEquals("QR not valid", ShadowToast.getTextOfLatestToast());
    assertEquals(null, shadowOf(taken).getNextStartedActivity());
  }

  @Test
  public void photoFromTheCameraEnablesSendWhichLinksTheSticker() throws Exception {
    PhotoListActivity photos = start(PhotoListActivity.class, new Intent().putExtra("storeid_extra", 1001)
        .putExtra("userid_extra", 101).putExtra("qr_payload__extra", "STICKER-0002"));
    // Send stays disabled until a sticker photo is present.
    assertFalse(photos.getBinding().btnSend.isEnabled());
    photos.getBinding().imageTwo.performClick();
    // In the image_picker list, position 0 opens the camera screen and position 1 the gallery.
    choose(photos, "image_picker", 0);
    Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
    assertEquals(CameraScreenActivity.class.getName(), camera.getComponent().getClassName());

    // Stands in for the camera screen's answer: an uploaded image's URL under image_url.
    shadowOf(photos).receiveResult(camera, Activity.RESULT_OK,
        new Intent().putExtra("image_url", Screens.backend().url() + "salesportal/merchant/images/qr.png"));
    assertEquals(View.VISIBLE, photos.getBinding().layoutQrPhotoFilled.getVisibility());
    assertTrue(photos.getBinding().btnSend.isEnabled());

    photos.getBinding().btnSend.performClick();
    // Send links the sticker at the backend, then finishes into the success screen.
    StickerScreens.until(photos::isFinishing);
    opened(photos, SuccessActivity.class);
    // The stub's sticker list must now tie STICKER-0002 to store 1001.
    for (JsonElement sticker : Screens.backend().data.getAsJsonArray("stickers")) {
      if (sticker.getAsJsonObject().get("qr_code").getAsString().equals("STICKER-0002")) {
        assertEquals(1001, sticker.getAsJsonObject().get("merchant_store_id").getAsInt());
      }
    }
  }

  @Test
  public void galleryPhotoGoesToItsReviewAndItsStreamsAreClosed() throws Exception {
    // The stream supplier counts opens and closes. If open returns to 0, every stream the screen
    // opened was closed.
    Uri picked = Uri.parse("content://media/external/images/media/7");
    byte[] jpeg = BitmapUtils.compressToBytes(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    // A one-element array, so the lambda and the stream subclass can change the count.
    int[] open = {0};
    shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> {
      open[0]++;
      return new ByteArrayInputStream(jpeg) {
        @Override public void close() { open[0]--; }
      };
    });
    PhotoListActivity photos = start(PhotoListActivity.class, new Intent().putExtra("qr_payload__extra", "STICKER-0002"));
    photos.getBinding().imageTwo.performClick();
    choose(photos, "image_picker", 1);
    // Answers the gallery pick with the URI. The screen then reads the bytes and starts the camera
    // screen to review them under image_byte.
    shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
    Intent review = shadowOf(photos).getNextStartedActivityForResult().intent;
    assertEquals(CameraScreenActivity.class.getName(), review.getComponent().getClassName());
    assertTrue(review.getByteArrayExtra("image_byte").length > 0);
    assertEquals(0, open[0]);
  }

  @Test
  public void backAndTheUpArrowAskBeforeLeavingThePhotos() {
    PhotoListActivity photos = start(PhotoListActivity.class, new Intent().putExtra("qr_payload__extra", "STICKER-0002"));
    // Back and the Up arrow both show the confirmation dialog. The negative button keeps the
    // screen, and the positive button finishes it.
    photos.onBackPressed();
    choose(photos, "confirmation", DialogInterface.BUTTON_NEGATIVE);
    assertFalse(photos.isFinishing());
    shadowOf(photos).clickMenuItem(android.R.id.home);
    choose(photos, "confirmation", DialogInterface.BUTTON_POSITIVE);
    assertTrue(photos.isFinishing());
  }

  @Test
  public void cameraPictureIsUploadedAndItsAddressReturned() throws Exception {
    CameraScreenActivity camera = start(CameraScreenActivity.class, new Intent().putExtra("screen_title", "QR photo"));
    // Submit takes a picture with Robolectric's camera, after which the preview container is
    // shown.
    camera.getBinding().cameraControl.submitButton.performClick();
    StickerScreens.until(() -> camera.getBinding().previewContainer.getVisibility() == View.VISIBLE);
    // Upload sends the picture and finishes with its URL under image_url.
    camera.getBinding().uploadButton.performClick();
    StickerScreens.until(camera::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    String url = shadowOf(camera).getResultIntent().getStringExtra("image_url");
    assertTrue(url, url.startsWith(Screens.backend().url() + "salesportal/merchant/images/upload-"));
  }

  @Test
  public void cameraPictureTakenOnRetryReplacesTheImageGiven() throws Exception {
    // The given image is 7 by 5 pixels. After a retry and a new capture, the shown bitmap must no
    // longer be 7 pixels wide.
    byte[] given = BitmapUtils.compressToBytes(Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888));
    CameraScreenActivity camera = start(CameraScreenActivity.class, new Intent().putExtra("image_byte", given));
    camera.getBinding().retryButton.performClick();
    camera.getBinding().cameraControl.submitButton.performClick();
    StickerScreens.until(() -> camera.getBinding().previewContainer.getVisibility() == View.VISIBLE);
    assertNotEquals(7, ((BitmapDrawable) camera.getBinding().resultImage.getDrawable()).getBitmap().getWidth());
  }

  @Test
  public void successButtonCloses() {
    SuccessActivity success = start(SuccessActivity.class, new Intent());
    success.getBinding().button.performClick();
    assertTrue(success.isFinishing());
  }

  /** Presses an item (a list position, or a dialog button) of the dialog fragment shown under the tag. */
  private static void choose(PhotoListActivity screen, String tag, int which) {
    // Idles first, so a dialog fragment committed by the click is shown and can be found by its
    // tag.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    // DialogInterface button constants are negative (BUTTON_POSITIVE is -1, BUTTON_NEGATIVE is
    // -2). Any value of zero or more is therefore treated as a list position.
    if (which >= 0) {
      dialog.getListView().performItemClick(null, which, which);
    } else {
      dialog.getButton(which).performClick();
    }
    // Idles afterwards, so the work the click posted runs before the caller checks.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }
}

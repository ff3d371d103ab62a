/*
 * Robolectric tests that open WebviewActivity on the backend's store-status page and drive it from
 * three sides: messages passed to the JavaScript interface registered as Mobile, URLs handed to
 * its WebViewClient, and callbacks of its WebChromeClient. openPage runs before each test; it
 * signs in, launches the activity with a page URL and coordinates, and waits for a first load. The
 * ask helper turns a bridge message into the app's parsed reply. Outcomes are read from the shadow
 * activity's queue of started intents, its finishing state, the WebView settings and the fragment
 * manager.
 */
package kudo.mex.app.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kudo.mex.app.Screens;
import kudo.mex.app.features.StickerScreens;
import kudo.mex.app.features.sticker.scannerlinkage.ScannerLinkageActivity;
import kudo.mex.app.features.scanner.ScannerActivity;
import kudo.mex.app.features.sticker.storedetail.StoreDetailActivity;
import kudo.mex.app.webkit.webview.JsBridge;
import kudo.mex.app.webkit.webview.LinkInterceptClient;
import kudo.mex.app.webkit.webview.WebviewActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen on the stub backend's store-status page: its bridge, its links, its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
  /**
   * openPage sets these three fields afresh before every test; webView is the WebView of the
   * page's binding.
   */
  private android.app.Application app;
  private WebviewActivity page;
  private WebView webView;

  @Before
  public void openPage() throws Exception {
    app = RuntimeEnvironment.getApplication();
    StickerScreens.signedIn(app);
    // The latitude -6.2 and longitude 106.8 given here are the values the loaded URL must end
    // with. setup() takes the activity through create, start and resume before the binding is
    // read.
    page = Robolectric.buildActivity(WebviewActivity.class, new Intent(app, WebviewActivity.class)
        .putExtra("pageUrl", Screens.backend().url() + "pages/store-status")
        .putExtra("latitude", -6.2).putExtra("longitude", 106.8)).setup().get();
    webView = page.getBinding().webView;
    // Tests read getLastLoadedUrl and the bridge, so each one first waits through
    // StickerScreens.until for the WebView to record a load.
    StickerScreens.until(() -> shadowOf(webView).getLastLoadedUrl() != null);
  }

  /** The app's reply (the argument of onAndroidEvent) to the page's message of that type. */
  private JSONObject ask(String type) throws Exception {
    ShadowWebView web = shadowOf(webView);
    ((JsBridge) web.getJavascriptInterface("Mobile")).onMessage("{\"type\":\"" + type + "\"}");
    // The reply is JSON text inside a JavaScript string literal, so its quotes appear escaped.
    // Waiting on the escaped type name matches only a reply of this type. Consecutive asks must
    // use different types, as the test's do, or the previous reply would already satisfy the wait.
    StickerScreens.until(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("\\\"" + type + "\\\""));
    String script = web.getLastEvaluatedJavascript();
    assertTrue(script, script.startsWith("javascript:onAndroidEvent(\""));
    // 26 is the length of javascript:onAndroidEvent(, so the substring runs from the literal's
    // opening quote up to, not including, the closing parenthesis. JSONTokener reads that literal
    // and undoes its escapes, and the inner text is parsed again: a literal holding
    // {\"value\":101} yields the object {"value":101}.
    return new JSONObject((String) new org.json.JSONTokener(script.substring(26, script.length() - 1)).nextValue());
  }

  @Test
  public void pageLoadsWithTheUsersParametersAndTheBridgeAnswers() throws Exception {
    String loaded = shadowOf(webView).getLastLoadedUrl();
    // The whole URL must match, so the query keeps this order: channel, version (433), country_id,
    // user_id, user_group_id, parent_id, latitude, longitude.
    assertTrue(loaded, loaded.matches(java.util.regex.Pattern.quote(Screens.backend().url() + "pages/store-status?channel=MOBILE_KFOA&version=")
        + "433&country_id=1&user_id=101&user_group_id=2&parent_id=10&latitude=-6.2&longitude=106.8"));

    assertEquals("MOBILE_KFOA", ask("GetChannel").getString("value"));
    assertEquals(101, ask("GetUserId").getInt("value"));
    // The version reported over the bridge must equal the one in the URL, bounded by & on both
    // sides.
    assertTrue(loaded.contains("&version=" + ask("GetAppVersion").getInt("value") + "&"));
    assertEquals(Build.VERSION.SDK_INT, ask("GetAndroidVersion").getInt("value"));
    assertTrue(ask("GetMlmStatus").getBoolean("value"));
    JSONObject location = ask("GetLocation");
    assertEquals(106.8, location.getDouble("longitude"), 0);
    String token = ask("GetToken").getString("value");
    // The token only has to consist of three dot-separated parts; its content is not checked.
    assertEquals(3, token.split("\\.").length);

    ((JsBridge) shadowOf(webView).getJavascriptInterface("Mobile"))
        .onMessage("{\"type\":\"NavMerchantSticker\",\"merchant_store_id\":1001,\"merchant_store_owner_name\":\"Sari Wulandari\"}");
    // getNextStartedActivity removes the intent it returns from the shadow's queue, so each later
    // call sees only newer starts.
    Intent linkage = shadowOf(page).getNextStartedActivity();
    assertEquals(ScannerLinkageActivity.class.getName(), linkage.getComponent().getClassName());
    assertEquals("Sari Wulandari", linkage.getStringExtra("store_owner_name_extra"));
    ((JsBridge) shadowOf(webView).getJavascriptInterface("Mobile")).onMessage("{\"type\":\"ClosePage\"}");
    assertTrue(page.isFinishing());
  }

  @Test
  public void stickerMessageWhoseStoreIdIsNoNumberOpensNothing() {
    JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("Mobile");
    // Neither a text id nor a null id may start an activity; after both messages the queue of
    // started intents is still empty.
    bridge.onMessage("{\"type\":\"NavMerchantSticker\",\"merchant_store_id\":\"toko-1001\",\"merchant_store_owner_name\":\"Sari Wulandari\"}");
    bridge.onMessage("{\"type\":\"NavMerchantSticker\",\"merchant_store_id\":null,\"merchant_store_owner_name\":\"Sari Wulandari\"}");
    assertNull(shadowOf(page).getNextStartedActivity());
  }

  @Test
  public void pageWithTheBridgeLoadsNoHttpContentIntoAnHttpsPage() {
    assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
  }

  @Test
  public void qrScanOpensTheScannerAndSendsItsResultToThePage() throws Exception {
    ((JsBridge) shadowOf(webView).getJavascriptInterface("Mobile"))
        .onMessage("{\"type\":\"QrScan\",\"scanner_guide\":\"Scan the QR on the sticker\"}");
    // The scanner is started for a result, and the guide text from the message reaches it as the
    // scan_guide extra.
    Intent scanner = shadowOf(page).getNextStartedActivityForResult().intent;
    assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
    assertEquals("Scan the QR on the sticker", scanner.getStringExtra("scan_guide"));

    // receiveResult finds the request by the intent that was started, so the result reaches the
    // activity's own result handling.
    shadowOf(page).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("scan_result", "STICKER-0001"));
    StickerScreens.until(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript())
        .contains("{\\\"type\\\":\\\"QrScan\\\",\\\"value\\\":\\\"STICKER-0001\\\"}"));
  }

  @Test
  public void storeLinksOpenTheStoreDetailAndTheDashboardLinkClosesThePage() throws Exception {
    WebViewClient client = shadowOf(webView).getWebViewClient();
    String base = Screens.backend().url();
    // A store-status-detail link is consumed, and its store_id and show_sticker_action query
    // values become the storeid_extra int and the show_sticker_extra boolean.
    assertTrue(client.shouldOverrideUrlLoading(webView, base + "store-status-detail?store_id=1001&show_sticker_action=true"));
    Intent detail = shadowOf(page).getNextStartedActivity();
    assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(1001, detail.getIntExtra("storeid_extra", 0));
    assertTrue(detail.getBooleanExtra("show_sticker_extra", false));

    // A page on the backend's own host is also consumed here and handed unchanged to an
    // ACTION_VIEW intent instead of loading in the WebView.
    assertTrue(client.shouldOverrideUrlLoading(webView, base + "pages/store-status?help=1"));
    Intent browser = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(Uri.parse(base + "pages/store-status?help=1"), browser.getData());

    assertFalse(page.isFinishing());
    assertTrue(client.shouldOverrideUrlLoading(webView, base + "store-status-back-to-dashboard"));
    assertTrue(page.isFinishing());
  }

  @Test
  public void storeLinkWithNoStoreIdAndALinkNoAppOpensLeaveThePageOpen() throws Exception {
    // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that no
    // activity resolves, such as the whatsapp link. Both clients must still answer true and leave
    // the page open.
    shadowOf(app).checkActivities(true);
    LinkInterceptClient client = new LinkInterceptClient();
    assertTrue(client.shouldOverrideUrlLoading(webView, Screens.backend().url() + "store-status-detail?show_sticker_action=true"));
    assertTrue(client.shouldOverrideUrlLoading(webView, "whatsapp://send?phone=6281234567001"));
    WebViewClient pages = shadowOf(webView).getWebViewClient();
    pages.shouldOverrideUrlLoading(webView, Screens.backend().url() + "first");
    assertTrue(pages.shouldOverrideUrlLoading(webView, "whatsapp://send?phone=6281234567001"));
    assertFalse(page.isFinishing());
  }

  @Test
  public void sslErrorShowsTheErrorDialogAndTheFileChooserReturnsThePickedFile() {
    // The SSL error arrives with a null handler and a null error, and the client must cope with
    // both.
    shadowOf(webView).getWebViewClient().onReceivedSslError(webView, null, null);
    // The dialog fragment is committed through posted work, so the main looper is run before the
    // fragment manager is asked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
    assertNotNull(page.getSupportFragmentManager().findFragmentByTag("dialog_information"));

    // A one-slot array lets the lambda below store the URIs it receives.
    Uri[][] picked = new Uri[1][];
    // FileChooserParams is null here, and the chooser must still be started for a result.
    shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris, null);
    Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Uri file = Uri.parse("content://media/external/images/media/7");
    // The picked file comes back as the result's data URI and reaches the callback as the first
    // element of its array.
    shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
    assertEquals(file, picked[0][0]);
  }
}

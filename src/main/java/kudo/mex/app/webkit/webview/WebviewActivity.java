/*
 * Shows a web page in a WebView behind a user-pool session and bridges it to native features.
 * onCreate registers on the event bus and runs initPage, which clears cookies and cache, wires the
 * page client, a chrome client for pop-up windows and file upload, and a JavaScript interface
 * named "Mobile". It then calls authenticateUser, which fetches the session and loads baseUrl with
 * user and location query parameters. Bridge callbacks reply by building a JSON object with a
 * "type" and a value and running onAndroidEvent through postEventToPage. Activity results carry
 * either a QR scan back to the page or a chosen file to the pending upload callback.
 */
package kudo.mex.app.webkit.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModel;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kudo.mex.app.R;
import kudo.mex.app.api.BaseAuthenticationHandler;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.base.ExtrasReader;
import kudo.mex.app.base.KudoBaseActivity;
import kudo.mex.app.browser.customtab.CustomTabHelper;
import kudo.mex.app.browser.customtab.WebViewFallback;
import kudo.mex.app.features.scanner.ScannerActivity;
import kudo.mex.app.support.BackToDashboardEvent;
import kudo.mex.app.support.SessionTokensEvent;
import kudo.mex.app.support.SessionExpiredEvent;
import kudo.mobile.app.ui.ConfirmDialogFragment;
import kudo.mobile.app.ui.log.KudoLog;
import kudo.mobile.app.ui.widget.StringCallback;
import dorberel.common.auth.UserPoolProvider;
import dorberel.common.view.Navigator;
import dorberel.common.webview.WebViewBindingBase;

public class WebviewActivity extends KudoBaseActivity<WebViewBindingBase, ViewModel> implements ExtrasReader, MessageHandler {

    private static final String BUNDLE_LATITUDE = "latitude";
    private static final String BUNDLE_LONGITUDE = "longitude";
    private static final String BUNDLE_PAGETITLE = "pageTitle";
    private static final String BUNDLE_PAGEURL = "pageUrl";
    private static final String BUNDLE_AUTHORIZATION = "authorization";

    /**
     * Sent both as the channel query parameter and as the GetChannel reply.
     */
    private static final String CHANNEL_NAME = "MOBILE_KFOA";

    /**
     * Must differ from FILECHOOSER_RESULTCODE (1), because onActivityResult tells a scan from a
     * file pick only by request code.
     */
    private static final int SCAN_QR_CODE = 2;

    UserPoolProvider authManager;

    /**
     * Empty means onPageFinished takes the toolbar title from the loaded page.
     */
    String pageTitle = "";
    /**
     * currentUrl is rebuilt from baseUrl on every authentication, so query parameters never pile
     * up across reloads.
     */
    String currentUrl = "about:blank";
    String baseUrl = "about:blank";
    /**
     * Keeps showLoadError from stacking dialogs; reset on each page start and each authentication.
     */
    public boolean errorShown = false;
    /**
     * One-shot flag consumed in onPageFinished: when true, the next finished page clears back
     * history.
     */
    boolean clearHistoryOnLoad = false;
    /**
     * Built during construction through the overridable createWebClient; initPage later gives this
     * same instance its URL listener.
     */
    private WebPageClient webClient = createWebClient();
    Navigator navigator;
    AppPreferences preferences;
    /**
     * Sent as the version parameter and the GetAppVersion reply; it is 0 until assigned.
     */
    int appVersion;
    /**
     * Latitude and longitude stay 0.0 when the extras omit them, and are then sent to the page as
     * 0.0.
     */
    private double latitude;
    private double longitude;
    public String generalErrorMessage;
    private CustomTabHelper customTabHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public int getViewModelId() {
        return -1;
    }

    /**
     * Adds page lifecycle handling on top of link interception: the progress bar on start and
     * finish, the toolbar title, one-shot history clearing, and SSL errors routed to the error
     * dialog.
     */
    protected class WebPageClient extends LinkInterceptClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs only when no title came in the extras. requestFocus plus setSelected is what
            // lets the marquee TextView scroll a long title.
            if (TextUtils.equals(pageTitle, "")){
                // A null parent is used because setCustomView attaches the view with its own
                // MATCH_PARENT params.
                View customNav = LayoutInflater.from(getBaseContext()).inflate(R.layout.marquee_actionbar_view,null);
                TextView tvTitle = customNav.findViewById(R.id.tv_title);
                ActionBar ab = getSupportActionBar();
                if (ab != null) {
                    ab.setCustomView(customNav, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
                    ab.setDisplayShowCustomEnabled(true);
                    tvTitle.setText(view.getTitle());
                    tvTitle.requestFocus();
                    tvTitle.setSelected(true);
                    ab.setDisplayHomeAsUpEnabled(true);
                }
            }
            // The flag is reset before clearing, so only this one load drops the history and later
            // loads keep theirs.
            if (clearHistoryOnLoad) {
                clearHistoryOnLoad = false;
                getBinding().webView.clearHistory();
            }
            setLoadingVisible(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page may show the error dialog once again.
            errorShown = false;
            setLoadingVisible(true);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // showSslErrorPage moves to the UI thread before touching the WebView and the dialog.
            showSslErrorPage();
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Delegates unchanged, keeping the custom-URL, first-load and listener routing.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Called from the webClient field initializer, so it runs before onCreate.
     */
    protected WebPageClient createWebClient() {
        return new WebPageClient();
    }

    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A child WebView is attached and handed back through the transport message.
                // sendToTarget must follow setWebView, or the new window is never delivered to the
                // page.
                final WebView childView = new WebView(WebviewActivity.this);
                view.addView(childView);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(childView);
                resultMsg.sendToTarget();

                // Both shouldOverrideUrlLoading versions are replaced, so every navigation in a
                // pop-up goes to WebViewFallback on any API level, and the first-load rule does
                // not apply here.
                childView.setWebViewClient(new WebPageClient() {

                    // for opening links in default browser.
                    @SuppressWarnings("deprecation")
                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        new WebViewFallback().openUri(WebviewActivity.this, Uri.parse(url));
                        return true;
                    }
                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                        // The WebResourceRequest version is only invoked from API 24 on; the check
                        // satisfies the lint target.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            new WebViewFallback().openUri(WebviewActivity.this, request.getUrl());
                        }
                        return true;
                    }
                });
                // True tells the WebView that a window was created.
                return true;
            }

            // for file upload
            // Android 5.0+
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams)
            {
                // Double check that we don't have any existing callbacks
                if(multiFileCallback != null) {
                    // A pending callback is answered with null (cancel) before it is replaced,
                    // because an unanswered callback leaves the earlier file input waiting.
                    multiFileCallback.onReceiveValue(null);
                }

                multiFileCallback = filePathCallback;

                // Set up the take picture intent
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Null means no camera app is installed, so only the gallery picker is offered.
                if(takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the file where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", photoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        KudoLog.logDebug("Unable to create Image File");
                    }

                    // Continue only if the File was successfully created
                    if(photoFile != null) {
                        // Stored as a "file:" URI so onActivityResult can parse it straight into a
                        // Uri when the camera returns no data.
                        photoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    } else {
                        // If file creation failed, the camera option is dropped rather than
                        // launching a capture with no output file.
                        takePictureIntent = null;
                    }
                }

                // Set up the intent to get an existing image
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                // Set up the intents for the Intent chooser
                Intent[] intentArray;
                if(takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // The gallery picker is the main intent, and the camera intent, if any, is added
                // as an extra initial choice.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.file_chooser));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // Launch the Intent
                startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);

                // True means this activity now owns filePathCallback and must answer it exactly
                // once.
                return true;
            }
        };
    }
    /**
     * Given to webClient in initPage, so ordinary links after the first page open in a Custom Tab
     * instead of the WebView.
     */
    StringCallback urlHandler = url ->  WebviewActivity.this.openCustomTab(url);

    /**
     * Answered only on the API 19-and-below path of onActivityResult.
     */
    private ValueCallback<Uri> singleFileCallback;
    /**
     * Pending upload from onShowFileChooser; it is set to null after answering, so each result is
     * delivered once.
     */
    private ValueCallback<Uri[]> multiFileCallback;

    private final static int FILECHOOSER_RESULTCODE=1;

    private String photoPath;

    /**
     * Used as the result on the API 19-and-below path when the result intent is null.
     */
    private Uri captureUri=null;

    /**
     * The name is JPEG_ plus a yyyyMMdd_HHmmss stamp plus _, and createTempFile adds a unique part
     * before .jpg, so two calls within the same second still get different files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // special case for qr-scanner from camera
        if (requestCode == SCAN_QR_CODE && resultCode == Activity.RESULT_OK) {
            String resultData = intent.getStringExtra("scan_result");
            if (resultData != null) {
                JsonObject data = new JsonObject();
                data.addProperty("type", JsBridge.BridgeAction.QrScan.name());
                data.addProperty("value", resultData);
                postEventToPage(data);
            }
            return;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Supported Version : Android 5.0+
            // Other request codes, or a result with no pending upload, are passed to the
            // superclass.
            if(requestCode != FILECHOOSER_RESULTCODE || multiFileCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }

            // Stays null on cancel or when there is no data, and null tells the WebView that the
            // choice was cancelled.
            Uri[] results = null;

            // Check that the response is a good one
            if(resultCode == Activity.RESULT_OK) {
                // A camera capture with EXTRA_OUTPUT usually returns no data URI, so the path
                // saved when the chooser opened is used: photoPath "file:/x/JPEG_a.jpg" becomes a
                // one-element array.
                if(intent == null || intent.getDataString() == null) {
                    // If there is not data, then we may have taken a photo
                    if(photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                }else{
                    String dataString = intent.getDataString();
                    if(dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // Answered and then cleared, so a later result with the same code finds it null and
            // goes to the superclass.
            multiFileCallback.onReceiveValue(results);
            multiFileCallback = null;

        }

        // The two version ranges don't overlap, so at most one of the file branches runs.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT ) {  // Supported Version : Android 4.4 and below
            if (requestCode == FILECHOOSER_RESULTCODE && singleFileCallback != null) {
                Uri result = null;
                if(resultCode == RESULT_OK) {
                    try{
                        // A null intent means a camera capture, whose target is captureUri.
                        result = intent == null ? captureUri : intent.getData();
                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(), "activity :"+e,
                                Toast.LENGTH_LONG).show();
                    }
                }
                // Return the file location back to the <input type="file"> tag
                singleFileCallback.onReceiveValue(result);
                singleFileCallback = null;
            }else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Both paths take the same "javascript:"-prefixed string. evaluateJavascript reads the prefix
     * as a statement label, and before API 19 loadUrl runs it as a javascript: URL.
     */
    private void evaluateScript(final String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getBinding().webView.evaluateJavascript(str, null);
        }
        else {
            getBinding().webView.loadUrl(str);
        }
    }

    @Override
    public void getMlmStatus() {
        JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetMlmStatus.name());
        // Always replies true.
        data.addProperty("value", true);
        postEventToPage(data);
    }

    @Override
    public void navMerchantSticker(final long merchantStoreId, final String ownerName) {
        // Narrowing to int wraps large ids: 2147483648 becomes -2147483648.
        navigator.openDetailWithTitle(this, (int) merchantStoreId, ownerName);
    }

    @Override
    public void sendUserId() {
        JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetUserId.name());
        data.addProperty("value", preferences.getUserId());
        postEventToPage(data);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void setupToolbar() {
    }

    @Override
    protected void initViews() {

    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
    }

    /**
     * The bridge page needs JavaScript and DOM storage. From API 21, http subresources on an https
     * page are blocked.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void configureSettings(final WebView webView) {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    protected void setupWebView() {
        // Multiple windows must be enabled, or createChromeClient's onCreateWindow is never
        // called.
        getBinding().webView.getSettings().setSupportMultipleWindows(true);

        WebChromeClient chromeClient = createChromeClient();

        getBinding().webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        getBinding().webView.setWebChromeClient(chromeClient);
        getBinding().webView.setWebViewClient(webClient);

        configureSettings(getBinding().webView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initPage so a BackToDashboardEvent from the first page finishes the
        // activity; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initPage();
    }

    @SuppressLint("AddJavascriptInterface")
    public void initPage() {
        generalErrorMessage = getString(R.string.webview_general_error_message);
        // Cookies are wiped on each start, so the page begins without a previous session's state;
        // removeAllCookies exists from API 21, and older versions use removeAllCookie.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }

        setupWebView();


        getBinding().webView.clearCache(true);
        // Long presses are consumed, so no text-selection or context menu appears.
        getBinding().webView.setOnLongClickListener(v -> true);
        getBinding().webView.setLongClickable(false);

        // Exposed to page scripts as window.Mobile and removed again in onDestroy.
        getBinding().webView.addJavascriptInterface(new JsBridge(WebviewActivity.this), "Mobile");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(pageTitle);
        }
        // Returns at once; the page is loaded later from the session callback.
        authenticateUser();

        webClient.setUrlListener(urlHandler);
        prepareCustomTabs();
    }

    /**
     * Each key is optional and a missing key keeps the default, so without BUNDLE_PAGEURL the page
     * stays about:blank.
     */
    @Override
    public void readExtras(Bundle bundle) {
        if (bundle.containsKey(BUNDLE_LATITUDE))
            latitude = bundle.getDouble(BUNDLE_LATITUDE);
        if (bundle.containsKey(BUNDLE_LONGITUDE))
            longitude = bundle.getDouble(BUNDLE_LONGITUDE);
        if (bundle.containsKey(BUNDLE_PAGETITLE))
            pageTitle = bundle.getString(BUNDLE_PAGETITLE);
        if (bundle.containsKey(BUNDLE_PAGEURL))
            currentUrl = baseUrl = bundle.getString(BUNDLE_PAGEURL);
        if (bundle.containsKey(BUNDLE_AUTHORIZATION))
            bundle.getBoolean(BUNDLE_AUTHORIZATION);
    }

    /**
     * Re-runs authentication rather than WebView.reload, so the URL is rebuilt with a fresh
     * session and current parameters. Both the refresh menu and the error dialog button call it.
     */
    public void reloadPage() {
            authenticateUser();
    }

    private void showLoadError() {
        if (getBinding().webView != null && !errorShown) {
            errorShown = true;

            // Loading about:blank also makes onBackPressed close the activity at once.
            getBinding().webView.loadUrl("about:blank");
            showInfoDialog("", Html.fromHtml(generalErrorMessage), getString(R.string.refresh), "dialog_information");
        }
    }

    public void showSslErrorPage() {
        runOnUiThread(this::showLoadError);
    }

    private void onDialogClick(final DialogInterface dialog, final int which) {
        reloadPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webkit_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Home behaves like back, stepping through page history before leaving.
        if (id == android.R.id.home)
            onBackPressed();
        else if (id == R.id.menu_refresh) {
            reloadPage();
        } else super.onOptionsItemSelected(item);
        // True is returned for every item, including those passed to the superclass.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (customTabHelper != null) {
            // Binding is paired with onStart, so the Custom Tabs service is held only while the
            // activity is visible; customTabHelper is null before initPage.
            customTabHelper.unbindService(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (customTabHelper != null) {
            customTabHelper.bindService(this);
        }
    }

    @Override
    public void onBackPressed() {
        // A blanked page, as after a load error, closes the activity instead of going back to the
        // failed page.
        if (TextUtils.equals(getBinding().webView.getUrl(), "about:blank"))
            finish();
        else if (getBinding().webView.canGoBack())
            getBinding().webView.goBack();
        else finish();
    }

    @Override
    public void qrScan(String scanGuide) {
        Intent intent = new Intent(this, ScannerActivity.class);
        intent.putExtra("scan_guide", scanGuide);
        // The result returns to onActivityResult under SCAN_QR_CODE.
        startActivityForResult(intent, SCAN_QR_CODE);
    }

    private void openCustomTab(final String url) {
        // WebViewFallback handles the link when no Custom Tabs browser is available.
        CustomTabHelper.openCustomTab(
                this,
                new CustomTabsIntent.Builder().build(),
                Uri.parse(url), new WebViewFallback());
    }

    @Override
    public void getAndroidVersion() {
        final JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetAndroidVersion.name());
        data.addProperty("value", Build.VERSION.SDK_INT);
        postEventToPage(data);
    }

    @Override
    public void getAppVersion() {
        final JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetAppVersion.name());
        data.addProperty("value", appVersion);
        postEventToPage(data);
    }

    @Override
    public void getUserName() {
        final JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetUserName.name());
        data.addProperty("value", preferences.getUserName());
        postEventToPage(data);
    }

    @Override
    public void getUserGroupId() {
        final JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetUserGroupId.name());
        data.addProperty("value", preferences.getUserGroupId());
        postEventToPage(data);
    }

    @Override
    public void getCountryId() {
        final JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetCountryId.name());
        data.addProperty("value", preferences.getCountryId());
        postEventToPage(data);
    }

    @Override
    public void getChannel() {
        final JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetChannel.name());
        data.addProperty("value", CHANNEL_NAME);
        postEventToPage(data);
    }

    @Override
    public void getLocation() {
        final JsonObject data = new JsonObject();
        data.addProperty("type", JsBridge.BridgeAction.GetLocation.name());
        data.addProperty("latitude", latitude);
        data.addProperty("longitude", longitude);
        postEventToPage(data);
    }

    /**
     * On success it posts the tokens on the bus and loads the page; on failure it posts
     * SessionExtpiredEvent and finishes.
     */
    protected void authenticateUser() {
        errorShown = false;
        authManager.getUserPool().getCurrentUser().getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                EventBus.getDefault().post(new SessionTokensEvent(userSession.getAccessToken().getJWTToken(), userSession.getIdToken().getJWTToken()));

                currentUrl = baseUrl +
                        "?channel=" + CHANNEL_NAME +
                        "&version=" + appVersion +
                        "&country_id=" + preferences.getCountryId() +
                        "&user_id=" + preferences.getUserId() +
                        "&user_group_id=" + preferences.getUserGroupId() +
                        "&parent_id=" + preferences.getParentId() +
                        "&latitude=" + latitude +
                        "&longitude=" + longitude;


                getBinding().webView.loadUrl(currentUrl);
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation multiFactorCont) {

            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String UserId) {

            }

            @Override
            public void onFailure(Exception exception) {
                EventBus.getDefault().post(new SessionExpiredEvent());
                finish();
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {

            }
        });
	}

    @Subscribe
    public void onEvent(final BackToDashboardEvent event) {
        finish();
    }

    /**
     * The divider is shown and hidden together with the progress bar.
     */
    public void setLoadingVisible(final boolean visible) {
        if (visible) {
            getBinding().progressBar.setVisibility(View.VISIBLE);
            getBinding().divider.setVisibility(View.VISIBLE);
        }
        else {
            getBinding().progressBar.setVisibility(View.GONE);
            getBinding().divider.setVisibility(View.GONE);
        }
    }

    /**
     * The loading bar is hidden first so it doesn't keep showing behind the dialog; the positive
     * button runs reloadPage.
     */
    public void showInfoDialog(final CharSequence title, final CharSequence message, final CharSequence positiveButtonText, final String tag) {
        setLoadingVisible(false);
        ConfirmDialogFragment.newInstance(true, title, message, positiveButtonText, (dialog, which) -> onDialogClick(dialog, which), false).show(getSupportFragmentManager(), tag);
    }

    /**
     * Example: {"type":"GetChannel","value":"MOBILE_KFOA"} becomes
     * onAndroidEvent("{\"type\":...}"), so the page receives a JSON string to parse rather than an
     * object. Bridge calls arrive off the UI thread, so the script is posted to the WebView's
     * queue.
     */
    private void postEventToPage(final JsonObject data) {
        // the payload is passed as a quoted string literal so its content cannot break out of the script
        String js = "javascript:onAndroidEvent(" + JSONObject.quote(data.toString()) + ")";

        getBinding().webView.post(() -> evaluateScript(js));
    }

    private void prepareCustomTabs() {
        customTabHelper = new CustomTabHelper();
        // Lets the Custom Tabs service prepare currentUrl ahead of a possible launch.
        customTabHelper.mayLaunchUrl(Uri.parse(currentUrl), null, null);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The interface is removed before super.onDestroy, while the binding is still reachable.
        getBinding().webView.removeJavascriptInterface("Mobile");
        super.onDestroy();
    }

    @Override
    public void getToken() {
        // Each request fetches the session anew. On failure the reply carries an "error" key
        // instead of "value", so the page must check which one is present.
        authManager.getUserPool().getCurrentUser().getSessionInBackground(new BaseAuthenticationHandler() {
            @Override
            public void onSuccess(final CognitoUserSession userSession, CognitoDevice newDevice) {
                final JsonObject data = new JsonObject();
                data.addProperty("type", JsBridge.BridgeAction.GetToken.name());
                data.addProperty("value", userSession.getIdToken().getJWTToken());
                postEventToPage(data);
            }

            @Override
            public void onFailure(final Exception exception) {
                final JsonObject data = new JsonObject();
                data.addProperty("type", JsBridge.BridgeAction.GetToken.name());
                data.addProperty("error", exception.getLocalizedMessage());
                postEventToPage(data);
            }
        });
    }

}

/*
 * Runs the Concedo authorization-code sign-in inside the screen's WebView and ends with an
 * activity result. onCreate enables JavaScript, installs a client that catches the callback URL
 * and hides the progress bar when a page finishes, and then loads the authorize URL through
 * BackendRedirect.url. onCallback turns the callback's query into RESULT_OK with the code, or
 * RESULT_CANCELED, and finishes the screen.
 */
package dorberel.login.feature;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dorberel.base.view.BaseViewModel;
import dorberel.common.LayoutIds;
import dorberel.common.view.KudoBaseFoActivity;
import dorberel.common.webview.WebViewBindingBase;
import kudo.mex.app.api.BackendRedirect;

/**
 * Concedo sign-in (SSO) in a web view. The page sends the browser to CALLBACK_URL with the
 * authorization code, which this screen returns to LoginFoActivity as "concedo_result".
 */
public class ConcedoWebviewLoginActivity extends KudoBaseFoActivity<WebViewBindingBase, BaseViewModel> {

    static final String SSO_URL = "https://sso.concedo.example/concedo/authorize";
    /**
     * Matched as a prefix, so the callback still counts when a query such as ?code=... follows it.
     */
    static final String CALLBACK_URL = "kudomex://concedo/callback";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebView webView = getBinding().webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the custom-scheme URL itself. Any
                // other URL returns false and loads normally.
                if (url.startsWith(CALLBACK_URL)) {
                    onCallback(Uri.parse(url));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getBinding().progressBar.setVisibility(View.GONE);
            }
        });
        // The callback is percent-encoded because it is itself a query value. Only the authorize
        // URL goes through BackendRedirect.url, so with kudo.backend set the page comes from that
        // server while redirect_uri keeps the custom scheme.
        String url = SSO_URL + "?client_id=kudo-mex&response_type=code&redirect_uri=" + Uri.encode(CALLBACK_URL);
        webView.loadUrl(BackendRedirect.url(url));
    }

    private void onCallback(Uri uri) {
        String code = uri.getQueryParameter("code");
        // A callback without a code parameter reports RESULT_CANCELED with no data.
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("concedo_result", code));
        }
        finish();
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityWebview;
    }
}

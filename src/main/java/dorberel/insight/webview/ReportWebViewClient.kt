/*
 * Turns webview page events into callbacks. onLoadStarted runs on every page start, and onLoaded
 * runs only when a finished page reports full progress.
 */
package dorberel.insight.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import kudo.mobile.app.ui.log.KudoLog

class ReportWebViewClient(
        private val onLoadStarted: () -> Unit = {},
        private val onLoaded: () -> Unit = {}
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        KudoLog.warning(TAG, "onPageFinished: $url progress: ${view?.progress}")

        // A finish event with progress below 100 triggers nothing, so loaded stays unset until a
        // later finish event reaches 100.
        if (view?.progress == 100) {
            onLoaded()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        KudoLog.warning(TAG, "onPageStarted: $url")
        onLoadStarted()
    }

    companion object {
        private val TAG = ReportWebViewClient::class.java.name
    }

}

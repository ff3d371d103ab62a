/*
 * Keeps process-wide webviews keyed by string so report pages can load before they are shown.
 * preload creates a webview and starts loading it, once per key. contains and getWebView let a
 * fragment find the view, and remove drops it from the map.
 */
package dorberel.insight.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import kudo.mobile.app.ui.log.KudoLog

internal object EmbedWebViewPool {

    /**
     * Each webview keeps the context it was created with for as long as it stays in the map.
     */
    private val webViews = mutableMapOf<String, EmbedWebView>()

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(context: Context, url: String, onLoaded: () -> Unit, configure: (EmbedWebView) -> Unit): EmbedWebView {

        return EmbedWebView(context).also { webView ->
            KudoLog.logDebug("createWebview $webViews")
            webView.apply {
                webChromeClient = WebChromeClient()
                // The loaded flag is set before the caller's callback runs, so that callback
                // already sees the view as loaded.
                webViewClient = ReportWebViewClient(
                        onLoaded = {
                            webView.loaded = true
                            onLoaded()
                        }
                )
                settings?.run {
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    // Uses cached resources whenever they are present, even stale ones, and goes
                    // to the network only for what is missing.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    javaScriptEnabled = true
                }

                // The caller's setup, such as adding a JavaScript interface, runs before loadUrl
                // so that it applies to the first load.
                configure(this)
                loadUrl(url)
            }
        }
    }

    fun getWebView(key: String): EmbedWebView {
        KudoLog.logDebug("webViewMap = $webViews")
        // An absent key throws IllegalStateException, so callers check contains first.
        check(contains(key)) { "Webview not exist $key" }
        return webViews[key] ?: error("Webview is null")
    }

    fun contains(key: String): Boolean {
        return webViews.containsKey(key).also {
            KudoLog.logDebug("webview found $it")
        }
    }

    fun preload(context: Context, key: String, url: String, onLoaded: () -> Unit = {}, configure: EmbedWebView.() -> Unit) {
        KudoLog.logDebug("preload webview key $key")
        // A repeated key keeps the existing webview, and the new url, onLoaded and configure are
        // ignored.
        if (webViews.containsKey(key)) return
        val webView = createWebView(context, url, onLoaded, configure)
        webViews[key] = webView
    }

    fun remove(key: String): EmbedWebView? {
        // Returns the removed webview, or null if there was none. The webview itself is not
        // destroyed here.
        return webViews.remove(key)
    }

}

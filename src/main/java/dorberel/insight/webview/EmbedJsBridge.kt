/*
 * Exposes fixed report values to a page's JavaScript. Each JavascriptInterface method returns a
 * value passed at construction or read from the EmbedReport, and only annotated methods can be
 * called from script.
 */
package dorberel.insight.webview

import android.webkit.JavascriptInterface
import dorberel.common.entity.EmbedReport

class EmbedJsBridge(private val pageName: String, private val embedReport: EmbedReport, private val grabPayGrabId: String, private val storeId: String) {

    @JavascriptInterface
    fun embededUrl() = embedReport.embedUrl

    @JavascriptInterface
    fun getToken() = embedReport.token

    @JavascriptInterface
    fun merchantID() = grabPayGrabId

    @JavascriptInterface
    fun pageName() = pageName

    @JavascriptInterface
    fun reportId() = embedReport.reportId

    @JavascriptInterface
    fun storeID() = storeId

}

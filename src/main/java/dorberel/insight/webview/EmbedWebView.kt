/*
 * A WebView with a flag that the pool sets once its page finishes loading.
 */
package dorberel.insight.webview

import android.content.Context
import android.webkit.WebView

open class EmbedWebView(context: Context) : WebView(context) {
    var loaded: Boolean = false
}

/*
 * Shows a pooled webview for one report page. The key in the fragment's arguments selects an
 * EmbedWebView from EmbedWebViewPool. The view is moved into this fragment's container and, if its
 * page has already finished loading, is told to embed the report.
 */
package dorberel.insight.webview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import dorberel.base.view.BaseViewModel
import dorberel.common.view.BaseFoFragment
import dorberel.insight.LayoutIds
import dorberel.insight.databinding.FrameBaseBinding

class EmbedReportFragment : BaseFoFragment<FrameBaseBinding, BaseViewModel>() {

    override fun getLayoutId() = LayoutIds.webview_fragment

    companion object {
        val factory = EmbedReportFragmentFactory()
    }

    override fun getVariableId() = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            val key = getString("key", "")
            if (!EmbedWebViewPool.contains(key)) {
                // Found no webview
                return
            }

            val webView = EmbedWebViewPool.getWebView(key)

            // A view can have only one parent, so the pooled webview is detached from any earlier
            // container before being added here; addView would throw otherwise.
            webView.parent?.run {
                (webView.parent as ViewGroup).removeView(webView)
            }
            binding.container.addView(webView)

            // A webview that is still loading is only attached here. The embedReport call runs at
            // this point only for a view whose page has already finished.
            if (webView.loaded) {
                loadEmbedReport(webView)
            }
        }


    }

    private fun loadEmbedReport(view: WebView) {
        view.loadUrl("javascript:embedReport()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class EmbedReportFragmentFactory {
        /**
         * The key travels in the arguments bundle, so a fragment recreated by the system still
         * finds the same webview.
         */
        fun newInstance(key: String): EmbedReportFragment {
            val fragment = EmbedReportFragment()
            val bundle = Bundle()
            bundle.putString("key", key)
            fragment.arguments = bundle
            return fragment
        }
    }

}

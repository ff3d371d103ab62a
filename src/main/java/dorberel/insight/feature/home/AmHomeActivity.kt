/*
 * Shows the summary screen. It first observes the monthly performance summary and binds it, then
 * observes the embedded report, and on success preloads a web view into EmbedWebViewPool under a
 * fixed page name, with a JavaScript bridge attached. Loading and error states switch a progress
 * bar or a loading dialog and show an alert. The activity is also the screen's click listener for
 * the two navigation buttons. Leaving with back removes that same pooled web view, so the page
 * name in onBackPressed and in loadReport must stay identical.
 */
package dorberel.insight.feature.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import dorberel.common.entity.EmbedReport
import dorberel.common.view.KudoBaseFoActivity
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.StringIds
import dorberel.insight.databinding.HomeBinding
import dorberel.insight.webview.EmbedJsBridge
import dorberel.insight.webview.EmbedWebViewPool
import kudo.mobile.app.ui.log.KudoLog
import app.core.common.data.resource.ResourceStatus

class AmHomeActivity : KudoBaseFoActivity<HomeBinding, HomeViewModel>(), HomeClickListener {

    private val tag = "INSIGHTS_SUMMARY"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracking is enabled before super.onCreate, so the tag is set before the base activity
        // starts.
        enableTracking(tag)
        super.onCreate(savedInstanceState)

        binding?.apply {
            //Margin toolbar
            val layoutParams = toolbar.layoutParams as LinearLayout.LayoutParams
            // Pushes the toolbar below the status bar; a height of 0 leaves it flush at the top.
            layoutParams.setMargins(0, getStatusBarHeight(), 0, 0)
            toolbar.layoutParams = layoutParams

            toolbar.setNavigationIcon(AppDrawables.ic_back)
            toolbar.setNavigationOnClickListener { onBackPressed() }

            // Hands this activity to the binding, which is how the layout's buttons reach
            // onMerchantButtonClick and onStatisticButtonClick.
            setViewModel(this@AmHomeActivity)
            observePerformance()

        }
    }

    override fun onBackPressed() {
        KudoLog.logDebug("remove webview")
        // Must use the same key as loadReport, or the preloaded web view stays in the pool after
        // the screen closes.
        EmbedWebViewPool.remove("ReportSection417bf684302c7a77c98a")
        super.onBackPressed()
    }

    /**
     * Runs only after the performance data loads, so the report request waits until the summary
     * has succeeded.
     */
    private fun observeSummary() {
        viewModel?.apply {
            // Reading report calls the repository again each time, so each call here observes a
            // fresh load.
            report?.observe(this@AmHomeActivity, Observer { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        showLoading(getString(StringIds.loadingMessage))
                    }

                    ResourceStatus.SUCCESS -> {
                        dismissLoading()
                        // A null report is passed on, and loadReport then preloads nothing.
                        loadReport(resource.data)
                        // The error branch sets the same flag, so the layout leaves its loading
                        // state whether or not the report loads.
                        binding?.setLoading(true)
                    }

                    ResourceStatus.ERROR -> {
                        dismissLoading()
                        showAlert(getString(StringIds.errorTitle), getString(StringIds.errorMessage))
                        binding?.setLoading(true)

                    }
                }
            })
        }
    }

    private fun observePerformance() {
        viewModel?.apply {
            // The progress bar here is inline on the screen, unlike the dialog that observeSummary
            // shows.
            performance?.observe(this@AmHomeActivity, Observer { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }

                    ResourceStatus.SUCCESS -> {
                        binding?.progressBar?.visibility = View.GONE
                        // A success with no data hides the progress bar and binds nothing, but
                        // still goes on to load the report.
                        resource.data?.let {
                            binding?.setSummary(it)
                        }
                        observeSummary()
                    }

                    ResourceStatus.ERROR -> {
                        binding?.progressBar?.visibility = View.GONE
                        showAlert(getString(StringIds.errorTitle), getString(StringIds.errorMessage))
                        binding?.setLoading(true)

                    }

                    else -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_am_home
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun onMerchantButtonClick(view: View) {
        analyticsTracker.trackEvent(tag, "CLICK_BUTTON_MERCHANTS")
        navigator.openProfile(this)
    }

    override fun onStatisticButtonClick(view: View) {
        analyticsTracker.trackEvent(tag, "CLICK_VIEW_ALL_STATISTICS")
        navigator.openCart(this)
    }

    /**
     * Reads the platform's status bar dimension by name and returns 0 when that resource is not
     * found.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    @SuppressLint("AddJavascriptInterface")
    fun loadReport(response: EmbedReport?){
        val pageName = "ReportSection417bf684302c7a77c98a"
        response?.let {
            EmbedWebViewPool.preload(applicationContext, pageName, "file:///android_asset/index.html"
            ) {
                addJavascriptInterface(EmbedJsBridge(pageName, it,"" ,""), "Mobile")
            }
        }
    }

}

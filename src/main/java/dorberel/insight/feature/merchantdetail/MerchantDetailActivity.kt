/*
 * Shows one merchant's details. It reads the merchant ID from the extras, loads the merchant and
 * binds it, then loads the embedded report and preloads one pooled web view per page listed in the
 * merchant_performance_reports array. Each pool key is the bound merchant's ID followed by a page
 * ID. onBackPressed rebuilds the same keys to remove those web views. Contact buttons build dial,
 * email or URL actions from the bound merchant, and launchIntent only starts an intent that some
 * app can handle.
 */
package dorberel.insight.feature.merchantdetail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import dorberel.base.view.ExtrasReceiver
import dorberel.common.entity.EmbedReport
import dorberel.common.view.KudoBaseFoActivity
import dorberel.insight.AppArrays
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.StringIds
import dorberel.insight.ViewIds
import dorberel.insight.databinding.MerchantDetailBinding
import dorberel.insight.webview.EmbedJsBridge
import dorberel.insight.webview.EmbedWebViewPool
import kudo.mobile.app.ui.log.KudoLog
import app.core.common.data.resource.ResourceStatus

class MerchantDetailActivity : KudoBaseFoActivity<MerchantDetailBinding, MerchantDetailViewModel>(),
    ExtrasReceiver, MerchantDetailActions {

    private val tag = "INSIGHTS_MERCHANT_DETAIL"
    /**
     * Stays empty unless receiveExtras finds "merchant_id".
     */
    private var merchantId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        enableTracking(tag)
        super.onCreate(savedInstanceState)

        binding?.apply {
            //Margin toolbar
            val layoutParams = toolbar.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, getStatusBarHeight(), 0, 0)
            toolbar.layoutParams = layoutParams

            toolbar.setNavigationIcon(AppDrawables.ic_back)
            toolbar.setNavigationOnClickListener { onBackPressed() }

            setViewModel(this@MerchantDetailActivity)
            // Uses merchantId as set by receiveExtras; if it has not run yet, or the extra was
            // absent, an empty ID is requested.
            loadMerchant(merchantId)
        }
    }


    override fun onBackPressed() {
        KudoLog.logDebug("remove webview")
        var pageName = ""
        // Must be the same array loadReport uses, so the removed keys match the preloaded ones.
        val pages = resources.getStringArray(AppArrays.merchant_performance_reports)
        val merchant = binding?.merchant
        // If no merchant is bound this is null, and each key becomes "null" plus the page;
        // loadReport never creates such keys, so nothing is removed.
        val merchantId = merchant?.grabPayGrabID
        for(page in pages){
            // Example: merchant ID "M1" and page "A" give the key "M1A".
            pageName = merchantId + page
            EmbedWebViewPool.remove(pageName)
        }
        super.onBackPressed()
    }

    /**
     * Called only after a merchant is bound, because loadReport needs that merchant's ID to build
     * the pool keys.
     */
    private fun observeReport() {
        viewModel?.apply {
            report.observe(this@MerchantDetailActivity, Observer { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        showLoading(getString(StringIds.loadingMessage))
                    }

                    ResourceStatus.SUCCESS -> {
                        dismissLoading()
                        loadReport(resource.data)
                    }

                    ResourceStatus.ERROR -> {
                        dismissLoading()
                        // Uses the resource's own message as the alert body, unlike the summary
                        // screen's fixed text.
                        showAlert(getString(StringIds.merchantErrorTitle), resource.message)
                    }
                }
            })
        }
    }

    private fun loadMerchant(merchantId: String) {
        viewModel?.apply {
            getMerchant(merchantId).observe(this@MerchantDetailActivity, Observer { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        findViewById<ProgressBar>(ViewIds.detailProgress)?.visibility = View.VISIBLE
                    }

                    ResourceStatus.SUCCESS -> {
                        findViewById<ProgressBar>(ViewIds.detailProgress)?.visibility = View.GONE
                        resource.data?.let {
                            // Overwrites the loaded merchant's id with the ID this screen was
                            // opened with.
                            it.id = merchantId
                            binding?.merchant = it
                            // Starts the report load only after the merchant is bound, since
                            // loadReport reads binding.merchant.
                            observeReport()
                            binding?.setLoading(true)
                        }
                    }
                    ResourceStatus.ERROR -> {
                        findViewById<ProgressBar>(ViewIds.detailProgress)?.visibility = View.GONE
                        showAlert(getString(StringIds.merchantErrorTitle), resource.message)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_merchant_detail
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun receiveExtras(extras: Bundle) {
        // An absent key yields "" rather than null.
        merchantId = extras.getString("merchant_id", "")
    }

    override fun onWhatsappButtonClick(v: View) {
        binding?.apply {
            // Passes the mobile number to openUrl as it is; nothing happens when no merchant is
            // bound.
            merchant?.let { navigator.openUrl(this@MerchantDetailActivity, it.mobileNumber) }
        }
    }

    override fun onEmailButtonClick(v: View) {
        binding?.apply {
            merchant?.let {
                val email = Intent(Intent.ACTION_SENDTO)
                email.data = Uri.parse("mailto:" + it.email)
                launchIntent(email)
            }
        }
    }

    override fun onCallButtonClick(v: View) {
        dialMerchant()
    }

    override fun onStoreListClick(v: View) {
        // The merchant may be null here if it has not loaded yet.
        navigator.openMerchant(this,binding?.merchant)
    }

    override fun onMerchantPerformanceClick(v: View) {
        navigator.openMerchantDetail(this,binding?.merchant)
    }

    private fun dialMerchant() {
        binding?.apply {
            merchant?.let {
                val call = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                call.data = Uri.parse("tel:" + it.phoneNumber)
                launchIntent(call)
            }
        }
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun launchIntent(intent: Intent) {
        // Checks that some app can handle the intent, so an unhandled action shows a toast instead
        // of starting the activity.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast(getString(StringIds.noAppAvailable))
        }
    }

    @SuppressLint("AddJavascriptInterface")
    fun loadReport(response: EmbedReport?){
        binding?.apply {
            val pages = resources.getStringArray(AppArrays.merchant_performance_reports)
            val merchant = binding?.merchant
            val merchantId = merchant?.grabPayGrabID
            response?.let {
                if (merchantId != null) {
                    for(pageId in pages) {
                        val pageName = merchantId + pageId
                        EmbedWebViewPool.preload(
                            applicationContext,
                            pageName,
                            "file:///android_asset/index.html"
                        ) {
                            addJavascriptInterface(
                                EmbedJsBridge(pageId, it, merchantId, ""),
                                "Mobile"
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows one store's details. receiveExtras supplies the store and merchant id, and onCreate places
 * the toolbar and requests the store detail. A successful detail is bound and then triggers the
 * report request. A loaded report is preloaded into EmbedWebViewPool as one web view per page name
 * in the report_pages array, and onBackPressed removes entries built with the same keys, so both
 * places must build keys the same way. The call, email and performance buttons act on the store
 * held by the binding.
 */
package dorberel.insight.feature.storehome

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.core.common.data.vo.Resource
import app.core.common.data.resource.ResourceStatus
import kudo.mobile.app.ui.log.KudoLog
import dorberel.base.view.ExtrasReceiver
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.Store
import dorberel.common.view.KudoBaseFoActivity
import dorberel.insight.R
import dorberel.insight.databinding.StoreBindingBase
import dorberel.insight.webview.EmbedJsBridge
import dorberel.insight.webview.EmbedWebViewPool

class StoreHomeActivity: KudoBaseFoActivity<StoreBindingBase, StoreHomeViewModel>(), ExtrasReceiver{

    override fun getLayoutId(): Int = R.layout.activity_store_home
    override fun getVariableId(): Int = -1
    /**
     * Set by receiveExtras. loadStoreDetail, loadReportPages and onBackPressed all read store.id,
     * and reading a lateinit before it is set throws.
     */
    lateinit var store: Store
    private val screenName: String = "INSIGHTS_STORE_DETAIL"
    private var merchantId = ""


    override fun receiveExtras(extras: Bundle) {
        store = extras.getParcelable<Parcelable>("store") as Store
        merchantId = extras.getString("merchant_id", "")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        enableTracking(screenName)
        super.onCreate(savedInstanceState)

        binding?.let {
            // The toolbar's parent must be a LinearLayout, since its layout params are cast to
            // LinearLayout.LayoutParams before the top margin is set.
            val toolbar = it.toolbar
            // Keep the toolbar below the status bar
            (toolbar?.layoutParams as LinearLayout.LayoutParams).setMargins(0, getStatusBarHeight(), 0, 0)
            toolbar?.layoutParams = toolbar?.layoutParams
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar?.setNavigationOnClickListener({
                onBackPressed()
            })

            loadStoreDetail()
        }

    }

    private fun loadStoreDetail(){
        viewModel?.run {
            getStoreDetail(merchantId, store.id).observe(this@StoreHomeActivity, object: Observer<Resource<Store>> {
                override fun onChanged(resource: Resource<Store>) {
                    when(resource.status){
                        ResourceStatus.SUCCESS ->{
                            findViewById<ProgressBar>(R.id.storeProgress)?.visibility = View.GONE

                            resource.data?.let { data ->
                                binding?.let {
                                    // The loaded store takes the id from the extras, so the bound
                                    // store and the pool keys built from store.id carry the same
                                    // id.
                                    data.id = store.id
                                    it.store = data
                                    observeReports()
                                }
                            }
                        }
                        ResourceStatus.ERROR -> {
                            findViewById<ProgressBar>(R.id.storeProgress)!!.visibility = View.GONE
                            showAlert(getString(R.string.cannot_proceed), resource.message)
                        }
                        // LOADING and any status not matched above show the progress bar; only
                        // SUCCESS and ERROR hide it.
                        ResourceStatus.LOADING -> {
                            findViewById<ProgressBar>(R.id.storeProgress)!!.visibility = View.VISIBLE
                        }
                        else -> {
                            findViewById<ProgressBar>(R.id.storeProgress)!!.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Uses the loading dialog rather than the inline progress bar. Statuses other than SUCCESS,
     * ERROR and LOADING are ignored, and a SUCCESS with null data preloads nothing.
     */
    private fun observeReports(){
        viewModel?.run {
            getReports().observe(this@StoreHomeActivity, object: Observer<Resource<EmbedReport>> {
                override fun onChanged(resource: Resource<EmbedReport>) {
                    when(resource.status){
                        ResourceStatus.SUCCESS ->{
                            dismissLoading()
                            loadReportPages(resource.data)
                        }
                        ResourceStatus.ERROR -> {
                            dismissLoading()
                            showAlert(getString(R.string.cannot_proceed), resource.message)
                        }
                        ResourceStatus.LOADING -> {
                            showLoading(getString(R.string.loading))
                        }
                    }
                }
            })
        }
    }

    /**
     * getIdentifier returns 0 when the platform has no status_bar_height dimen, so this then
     * returns 0 and the toolbar gets no top margin.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Each pool key is the store id followed by the page name; with store id S1 and a page named
     * sales, the key is S1sales. Every page loads the same bundled index.html and gets its own
     * bridge built from the report and store id.
     */
    @SuppressLint("AddJavascriptInterface")
    fun loadReportPages(report: EmbedReport?){
        report?.run {
            val pages = resources.getStringArray(R.array.report_pages)
            pages.forEach {
                EmbedWebViewPool.preload(applicationContext, "${store.id}${it}", "file:///android_asset/index.html") {
                    // Expose the report data to the page's scripts
                    addJavascriptInterface(EmbedJsBridge(it, report, "", store.id), "Mobile")
                }
            }
        }
    }

    fun onCallButtonClick(view: View){
       dialStore()
    }

    fun onEmailButtonClick(view: View){
        // binding.store stays null until the detail loads, so a tap before then does nothing.
        binding?.store?.let {
             val intent = Intent(Intent.ACTION_SENDTO)
             intent.data = Uri.parse("mailto:${it.email}")
             startIntentSafely(intent)
        }
    }

    fun onStorePerformanceClick(view: View){
        navigator.openStore(this, binding?.store)
    }

    private fun dialStore(){
        binding?.store?.let {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${it.phoneNumber}")
            startIntentSafely(intent)
        }
    }

    /**
     * resolveActivity returns null when no installed app handles the intent; a toast is shown then
     * instead of calling startActivity.
     */
    private fun startIntentSafely(intent: Intent){
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast(getString(R.string.no_app_to_handle))
        }
    }

    /**
     * Removes every page key built the same way as in loadReportPages, whether or not those pages
     * were preloaded.
     */
    override fun onBackPressed() {
        KudoLog.logDebug("remove webview")
        val pages = resources.getStringArray(R.array.report_pages)
        pages.forEach {
            EmbedWebViewPool.remove("${store.id}${it}")
        }
        super.onBackPressed()
    }

}

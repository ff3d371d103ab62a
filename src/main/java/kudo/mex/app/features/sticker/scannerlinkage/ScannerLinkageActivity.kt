package kudo.mex.app.features.sticker.scannerlinkage

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import javax.inject.Inject
import kudo.mex.app.R
import kudo.mex.app.base.AppPreferences
import kudo.mex.app.base.ExtrasReader
import kudo.mex.app.base.KudoBaseActivity
import kudo.mex.app.binding.ScannerInfoBinding
import kudo.mex.app.merchant.StoreQrRequest
import dorberel.common.view.Navigator
import q.a.a.b.p.f

class ScannerLinkageActivity : KudoBaseActivity<ScannerInfoBinding, ScannerLinkageViewModel>(), ExtrasReader {
    private var scannedCode: String? = null
    private var scanPaused = false
    private var storeId: Int = 0
    /**
     * Set only when the owner-name extra is present. initViews reads it, so that extra must be
     * supplied before the views are built.
     */
    private lateinit var mOwnerName: String
    @Inject lateinit var mSharedPref: AppPreferences
    @Inject lateinit var mRouter: Navigator
    private var handler = Handler()

    private val scanCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Passes the first result, and later ones only once the delayed task below has set
            // scanPaused. The 3000 ms delay restarts with each accepted scan.
            if (scannedCode == null || scanPaused) {
                scannedCode = result.text
                submitScan(result)
                scanPaused = false

                // Further results are ignored for 3 seconds after a scan
                handler.postDelayed({
                    scanPaused = true
                }, 3000)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }

    override fun readExtras(extras: Bundle) {
        extras.getString("store_owner_name_extra")?.let {
            mOwnerName = it
        }
        storeId = extras.getInt("storeid_extra")
    }

    override fun getLayoutId(): Int = R.layout.activity_scanner_linkage

    override fun getBindingVariable(): Int = 14

    override fun setupToolbar() {

    }

    private fun submitScan(result: BarcodeResult) {
        val request = StoreQrRequest()
        request.qrCode = result.text
        // The store id from the extras goes in merchantStoreId and the user id in storeId.
        // openPaymentResult gets the same pair plus the scanned text.
        request.merchantStoreId = storeId
        request.storeId = mSharedPref.userId
        viewModel.processLinkage(request)?.observe(this, Observer {
            it?.let {
                when(it.a) {
                    f.SUCCESS -> {
                        dismissLoading()
                        mRouter.openPaymentResult(this, storeId, mSharedPref.userId, scannedCode)
                        finish()
                    }

                    // An error finishes the screen, so a rejected code cannot be retried by
                    // scanning again here.
                    f.ERROR -> {
                        dismissLoading()
                        showToast(getString(R.string.qr_not_valid))
                        finish()
                    }

                    f.LOADING -> {
                        showLoading(getString(R.string.processing))
                    }
                }

                dataBinding.executePendingBindings()
            }
        })
    }

    private fun bindScanCallback(callback: BarcodeCallback) {
        dataBinding.scanner.decodeContinuous(callback)
        dataBinding.scanner.viewFinder.refreshDrawableState()
    }

    override fun initViews() {
        dataBinding.storeId = storeId.toString()
        dataBinding.text = mOwnerName
        dataBinding.scanner.setStatusText("")
        bindScanCallback(scanCallback)
        dataBinding.icon.setOnClickListener { finish() }
    }

    /**
     * The scanner is paused before the base pause and resumed after the base resume, so it runs
     * only while the activity is in the foreground.
     */
    override fun onPause() {
        dataBinding.scanner.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dataBinding.scanner.resume()
    }
}

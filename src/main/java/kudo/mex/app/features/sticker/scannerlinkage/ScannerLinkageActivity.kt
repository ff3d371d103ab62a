/*
 * Scans a QR code continuously and sends it to ScannerLinkageViewModel as a linkage request, along
 * with the store id from the launching extras and the signed-in user's id. readExtras fills
 * storeId and mOwnerName, and initViews then writes both into the binding before it attaches the
 * scan callback. Each accepted scan goes to submitScan, which observes the returned LiveData.
 * Loading shows a progress dialog, success opens the payment result and closes the screen, and
 * error shows a fixed toast and closes. The camera view pauses and resumes with the activity.
 */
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
import app.core.common.data.resource.ResourceStatus

class ScannerLinkageActivity : KudoBaseActivity<ScannerInfoBinding, ScannerLinkageViewModel>(), ExtrasReader {
    /**
     * Text of the last accepted scan; it stays null until the first one, and that null is what
     * lets the first result through the check in barcodeResult.
     */
    private var scannedCode: String? = null
    /**
     * Set to false when a scan is accepted and to true by the delayed task 3000 ms later; once
     * scannedCode is set, a result gets through only while this is true.
     */
    private var scanPaused = false
    private var storeId: Int = 0
    private lateinit var mOwnerName: String
    @Inject lateinit var mSharedPref: AppPreferences
    @Inject lateinit var mRouter: Navigator
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed flag change runs on that thread.
     */
    private var handler = Handler()

    private val scanCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Example: a result at 0 s passes because scannedCode is null, one at 1 s is dropped,
            // and one at 4 s passes because the delayed task has set scanPaused to true.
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

    /**
     * mOwnerName is assigned only when the string extra is present, and initViews reads it, so the
     * launcher must supply it; a missing store id extra reads as 0.
     */
    override fun readExtras(extras: Bundle) {
        extras.getString("store_owner_name_extra")?.let {
            mOwnerName = it
        }
        storeId = extras.getInt("storeid_extra")
    }

    override fun getLayoutId(): Int = R.layout.activity_scanner_linkage

    override fun getViewModelId(): Int = 14

    override fun setupToolbar() {

    }

    /**
     * Each call observes a new LiveData with this activity as owner, so every accepted scan adds
     * its own observer.
     */
    private fun submitScan(result: BarcodeResult) {
        val request = StoreQrRequest()
        request.qrCode = result.text
        // The store id from the extras goes in merchantStoreId, with the signed-in user's id.
        // openPaymentResult gets the same pair plus the scanned text.
        request.merchantStoreId = storeId
        request.userId = mSharedPref.userId
        viewModel.processLinkage(request)?.observe(this, Observer {
            it?.let {
                when(it.status) {
                    ResourceStatus.SUCCESS -> {
                        dismissLoading()
                        mRouter.openPaymentResult(this, storeId, mSharedPref.userId, scannedCode)
                        finish()
                    }

                    // A fixed "not valid" message is shown instead of the server's, and the screen
                    // closes, so the user must reopen it to scan again.
                    ResourceStatus.ERROR -> {
                        dismissLoading()
                        showToast(getString(R.string.qr_not_valid))
                        finish()
                    }

                    ResourceStatus.LOADING -> {
                        showLoading(getString(R.string.processing))
                    }
                }

                // Runs inside the let, so only for non-null resources.
                binding.executePendingBindings()
            }
        })
    }

    /**
     * decodeContinuous keeps reporting every decoded frame until paused, which is why
     * barcodeResult needs its own gate.
     */
    private fun bindScanCallback(callback: BarcodeCallback) {
        binding.scannerView.decodeContinuous(callback)
        binding.scannerView.viewFinder.refreshDrawableState()
    }

    override fun initViews() {
        binding.setStoreId(storeId.toString())
        binding.setText(mOwnerName)
        // An empty status text clears the scanner's prompt line.
        binding.scannerView.setStatusText("")
        bindScanCallback(scanCallback)
        binding.icon.setOnClickListener { finish() }
    }

    /**
     * The camera is paused before super.onPause and resumed after super.onResume, so it runs only
     * while the activity is in the foreground.
     */
    override fun onPause() {
        binding.scannerView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.scannerView.resume()
    }
}

/*
 * Hosts a continuous barcode scanner and returns the first decoded text to the caller as the
 * "scan_result" extra with RESULT_OK, then finishes. initViews clears the status text, starts
 * decoding with barcodeCallback and binds scanGuide, which readExtras fills from the "scan_guide"
 * extra. The camera view is paused and resumed along with the activity.
 */
package kudo.mex.app.features.scanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import kudo.mex.app.R
import kudo.mex.app.base.ExtrasReader
import kudo.mex.app.base.KudoBaseActivity
import kudo.mex.app.binding.ScannerLayoutBinding
import dorberel.base.view.BaseViewModel

class ScannerActivity : KudoBaseActivity<ScannerLayoutBinding, BaseViewModel>(), ExtrasReader {

    /**
     * Stays null until the first result arrives, so the first barcode is always accepted whatever
     * scanEnabled holds.
     */
    private var scannedText: String? = null

    private var scanGuide: String? = null

    /**
     * Starts false, so after the first result only the delayed handler task can let another result
     * through.
     */
    private var scanEnabled: Boolean = false

    private var handler: Handler = Handler()

    private val barcodeCallback =
        object : BarcodeCallback {

            override fun barcodeResult(result: BarcodeResult) {
                // Take the first result, later ones only after the 3 s cool-down re-enabled scanning
                if (scannedText == null || scanEnabled) {
                    scannedText = result.text
                    finishWithResult(result)

                    // Closing the gate for 3000 ms stops repeated results from the continuous
                    // decoder from building and setting another result before the activity is
                    // gone.
                    scanEnabled = false
                    handler.postDelayed({
                        scanEnabled = true
                    }, 3000)
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            }
        }


    /**
     * The caller reads the decoded text under the "scan_result" key of the returned intent.
     */
    private fun finishWithResult(result: BarcodeResult) {
        val data = Intent()
        data.putExtra("scan_result", result.text)
        setResult(Activity.RESULT_OK, data)
        finish()
    }



    override fun getLayoutId(): Int = R.layout.activity_scanner

    override fun getViewModelId(): Int = -1

    override fun setupToolbar() {
        setTitle(R.string.qr_scanner)
    }

    private fun startDecoding(callback: BarcodeCallback) {
        // decodeContinuous keeps calling the callback for every frame it decodes, which is why
        // barcodeCallback needs its own gate.
        binding.scannerView.decodeContinuous(callback)
        binding.scannerView.viewFinder.refreshDrawableState()
    }

    override fun initViews() {
        binding.scannerView.setStatusText("")
        startDecoding(barcodeCallback)
        binding.setText(scanGuide)
    }

    override fun readExtras(extras: Bundle) {
        // If the extra is missing, the earlier scanGuide value is kept, which is null unless it
        // was set before.
        scanGuide = extras.getString("scan_guide") ?: scanGuide
    }


    override fun onPause() {
        // Releases the camera preview before the superclass pause; onResume restarts it only after
        // super.onResume.
        binding.scannerView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.scannerView.resume()
    }

}

/*
 * Finds a store either by scanning its QR code or by typing a numeric store id into the toolbar
 * search, and opens that store's product list. Both paths build a SearchQrRequest, pass it to
 * ScannerSearchViewModel and observe the returned LiveData in the same way. A non-zero
 * merchantStoreId opens the product list and closes the screen, zero shows "store not found", and
 * an error shows the server message and leaves the screen open. Scans pass through the same
 * 3-second gate as the linkage screen, and the camera follows the activity's pause and resume.
 */
package kudo.mex.app.features.sticker.scannersearch

import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import javax.inject.Inject
import kudo.mex.app.R
import kudo.mex.app.base.ExtrasReader
import kudo.mex.app.base.KudoBaseActivity
import kudo.mex.app.binding.ScannerContainerBinding
import kudo.mex.app.merchant.SearchQrRequest
import dorberel.common.view.Navigator
import app.core.common.data.resource.ResourceStatus

class ScannerSearchActivity : KudoBaseActivity<ScannerContainerBinding, ScannerSearchViewModel>(), ExtrasReader {

    /**
     * Stays null until the first accepted scan, so the first result always passes the gate.
     */
    private var scannedCode: String? = null
    /**
     * False just after a scan is accepted and set to true 3000 ms later, at which point the next
     * result is let through.
     */
    private var scanPaused = false
    @Inject lateinit var mRouter: Navigator
    private var handler = Handler()

    private val scanCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (scannedCode == null || scanPaused) {
                scannedCode = result.text
                handleScanResult(result)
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
        extras.getInt("userid_extra")
    }

    override fun getLayoutId(): Int = R.layout.activity_scanner_search

    override fun getViewModelId(): Int = 14

    override fun setupToolbar() {

    }

    /**
     * The search action's view is set up for store ids: a numeric keyboard, a hint, and a
     * 15-character cap on its inner text field.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list, menu)

        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.queryHint = getString(R.string.store_id_hint)
        searchView.inputType = InputType.TYPE_CLASS_NUMBER

        // findViewById can return null here, so the filter is set through a safe call and is
        // skipped if the field is absent.
        val searchEditText =  searchView.findViewById<TextView>(R.id.search_src_text)
        searchEditText?.filters = arrayOf(InputFilter.LengthFilter(15))
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                searchByStoreId(query)

                // Returning true marks the query as handled, so SearchView does not run its
                // default search action.
                return true
            }

            // Typing starts no lookup; a search runs only on submit.
            override fun onQueryTextChange(newText: String): Boolean {

                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The typed text is sent unchanged as storeCode. Example: a response with merchantStoreId 42
     * opens product list 42 and closes the screen, 0 shows a toast, and a null data or id only
     * dismisses the loader.
     */
    private fun searchByStoreId(storeId: String) {
        val request = SearchQrRequest()
        request.storeCode = storeId
        viewModel.searchByStoreId(request)?.observe(this, Observer {
            it?.let {
                when(it.status) {
                    ResourceStatus.LOADING -> {
                        showLoading(getString(R.string.processing))
                    }

                    ResourceStatus.SUCCESS -> {
                        dismissLoading()
                        it.data?.merchantStoreId?.let { merchantStoreId ->
                            val foundStoreId = merchantStoreId.toInt()
                            if (foundStoreId == 0) {
                                showToast(getString(R.string.store_not_found))
                            } else {
                                mRouter.openProductList(this, foundStoreId, true)
                                finish()
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        dismissLoading()
                        // The message is shown as is. Unlike the linkage screen, an error
                        // does not finish, so the user can try again.
                        showToast(it.message)
                    }
                }
            }

            // Sits outside the let, so unlike the linkage screen it also runs when the emitted
            // resource is null.
            binding.executePendingBindings()
        })
    }

    /**
     * Handles results exactly as searchByStoreId does; only the request field and the view-model
     * call differ.
     */
    private fun searchByQrCode(qrCode: String) {
        val request = SearchQrRequest()
        request.qrCode = qrCode
        viewModel.searchByQrCode(request)?.observe(this, Observer {
            it?.let {
                when(it.status) {
                    ResourceStatus.LOADING -> {
                        showLoading(getString(R.string.processing))
                    }

                    ResourceStatus.SUCCESS -> {
                        dismissLoading()
                        it.data?.merchantStoreId?.let { merchantStoreId ->
                            val storeId = merchantStoreId.toInt()
                            if (storeId == 0) {
                                showToast(getString(R.string.store_not_found))
                            } else {
                                mRouter.openProductList(this, storeId, true)
                                finish()
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        dismissLoading()
                        showToast(it.message)
                    }
                }
            }

            binding.executePendingBindings()
        })
    }

    private fun handleScanResult(result: BarcodeResult) {
        val qrCode = result.text
        searchByQrCode(qrCode)
    }

    private fun bindScanCallback(callback: BarcodeCallback) {
        binding.scannerView.decodeContinuous(callback)
        binding.scannerView.viewFinder.refreshDrawableState()
    }

    /**
     * No extras are used, so only the scanner is set up here; the search box is built later in
     * onCreateOptionsMenu.
     */
    override fun initViews() {
        binding.scannerView.setStatusText("")
        bindScanCallback(scanCallback)
    }

    override fun onPause() {
        binding.scannerView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.scannerView.resume()
    }
}

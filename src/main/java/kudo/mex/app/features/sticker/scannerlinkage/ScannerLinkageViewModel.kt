/*
 * Sends a linkage request to the repository picked by the country saved in preferences, and
 * returns that repository's LiveData as is so the activity can observe its loading, success and
 * error states.
 */
package kudo.mex.app.features.sticker.scannerlinkage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kudo.mex.app.base.AppPreferences
import kudo.mex.app.data.RepositoryProvider
import kudo.mex.app.merchant.QrStatus
import kudo.mex.app.merchant.StoreQrRequest
import app.core.common.data.vo.Resource

class ScannerLinkageViewModel @Inject constructor(
        private val mFactory: RepositoryProvider,
        private val mPref: AppPreferences
) : ViewModel() {

    fun processLinkage(data: StoreQrRequest): LiveData<Resource<QrStatus>> {
        return mFactory.getRepository(mPref.locationCountry).processStoreQrData(data)
    }
}

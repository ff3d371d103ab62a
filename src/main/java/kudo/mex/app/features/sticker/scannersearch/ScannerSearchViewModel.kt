/*
 * Holds two store lookups, one by typed store code and one by scanned QR code. Each picks the
 * repository for the country saved in preferences and returns its LiveData unchanged. Both produce
 * a StoreIdResponse, and the search screen reads merchantStoreId from it.
 */
package kudo.mex.app.features.sticker.scannersearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kudo.mex.app.base.AppPreferences
import kudo.mex.app.data.RepositoryProvider
import kudo.mex.app.merchant.SearchQrRequest
import kudo.mex.app.merchant.StoreIdResponse
import app.core.common.data.vo.Resource

class ScannerSearchViewModel @Inject constructor(
        private val mFactory: RepositoryProvider,
        private val mPref: AppPreferences
) : ViewModel() {

    fun searchByStoreId(param: SearchQrRequest): LiveData<Resource<StoreIdResponse>> {
        return mFactory.getRepository(mPref.locationCountry).processStoreId(param)
    }

    fun searchByQrCode(param: SearchQrRequest): LiveData<Resource<StoreIdResponse>> {
        return mFactory.getRepository(mPref.locationCountry).processStoreQr(param)
    }
}

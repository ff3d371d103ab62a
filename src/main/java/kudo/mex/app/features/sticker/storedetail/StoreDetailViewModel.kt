/*
 * Returns the LiveData for one store's detail from the repository chosen by the country saved in
 * preferences; the result may be null.
 */
package kudo.mex.app.features.sticker.storedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kudo.mex.app.base.AppPreferences
import kudo.mex.app.merchant.StoreDetail
import kudo.mex.app.data.RepositoryProvider
import app.core.common.data.vo.Resource

class StoreDetailViewModel(private val mFactory: RepositoryProvider, private val mPref: AppPreferences) : ViewModel() {

    fun loadStoreDetail(storeId: Int): LiveData<Resource<StoreDetail>>? {
        return mFactory.getRepository(mPref.locationCountry).getStoreDetail(storeId)
    }
}

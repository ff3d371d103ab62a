/*
 * A view model with no state of its own beyond the repository. It hands the store screen's detail
 * and report requests to StoreRepository and returns the repository's LiveData as is.
 */
package dorberel.insight.feature.storehome

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.base.view.BaseViewModel
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.Store
import dorberel.insight.data.StoreRepository

class StoreHomeViewModel (private val mRepository: StoreRepository): BaseViewModel(){

    fun getReports(): LiveData<Resource<EmbedReport>>{
       return mRepository.loadEmbedReport()
    }

    fun getStoreDetail(merchantId: String, storeId: String): LiveData<Resource<Store>>{
        return mRepository.loadStoreDetail(merchantId, storeId)
    }

}

/*
 * Forwards embedded report requests and store detail requests to the shared LoginRemoteSource
 * client unchanged; store detail needs both a merchant id and a store id.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import dorberel.common.calladapter.ApiResponse
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.Store
import dorberel.login.remote.LoginRemoteSource

class StoreRemoteSource(val mexRest: LoginRemoteSource) {

    fun loadEmbedReport(): LiveData<ApiResponse<EmbedReport>> {
        return mexRest.getEmbedReport()
    }

    fun loadStoreDetail(merchantId: String, storeId: String): LiveData<ApiResponse<Store>> {
        return mexRest.getStoreDetail(merchantId, storeId)
    }
}

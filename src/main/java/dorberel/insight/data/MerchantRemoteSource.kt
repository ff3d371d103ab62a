/*
 * Forwards embedded report and merchant detail requests to the shared LoginRemoteSource client,
 * the latter keyed by merchant id, and returns its LiveData unchanged.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import dorberel.common.calladapter.ApiResponse
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.Merchant
import dorberel.login.remote.LoginRemoteSource

class MerchantRemoteSource(val mexRest: LoginRemoteSource) {

    fun loadEmbedReport(): LiveData<ApiResponse<EmbedReport>> {
        return mexRest.getEmbedReport()
    }

    fun loadMerchantDetail(id: String): LiveData<ApiResponse<Merchant>> =
            mexRest.getMerchantDetail(id)
}

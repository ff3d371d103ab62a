/*
 * Forwards paged top merchant requests with a filter string to the shared LoginRemoteSource client
 * and returns its LiveData of ApiResponse.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import dorberel.common.calladapter.ApiResponse
import dorberel.login.entity.TopMerchantListResponse
import dorberel.login.remote.LoginRemoteSource

class TopMerchantRemoteSource(val mexRest: LoginRemoteSource) {

    fun loadTopMerchants(page: Int, size: Int, filter: String):
            LiveData<ApiResponse<TopMerchantListResponse>> {

        return mexRest.getTopMerchantList(page, size, filter)
    }
}

/*
 * Exposes the top merchant list as LiveData of Resource by wrapping the remote call in a
 * NetworkBoundResource.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.common.calladapter.ApiResponse
import dorberel.common.calladapter.NetworkBoundResource
import dorberel.login.entity.TopMerchantListResponse

/**
 * Manages repository for top merchant data.
 */
class TopMerchantRepository(val remoteDataSource: TopMerchantRemoteSource) {

    fun loadTopMerchants(page: Int, size:Int, filter: String):
            LiveData<Resource<TopMerchantListResponse>> {

        // The wrapper captures the page, size and filter and forwards them in order to
        // TopMerchantRemoteSource.
        return object : NetworkBoundResource<TopMerchantListResponse>() {
            override fun fetchFromNetwork(): LiveData<ApiResponse<TopMerchantListResponse>> {
                return remoteDataSource.loadTopMerchants(page, size, filter)
            }
        }.getResult()
    }
}

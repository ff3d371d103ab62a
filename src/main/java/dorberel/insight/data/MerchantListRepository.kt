/*
 * Exposes the merchant list as LiveData of Resource by wrapping the remote call in a
 * NetworkBoundResource that forwards the paging, filter, sort and search arguments.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.common.calladapter.ApiResponse
import dorberel.common.calladapter.NetworkBoundResource
import dorberel.login.entity.MerchantListResponse

/**
 * Manages repository for merchant list data.
 */
class MerchantListRepository(val remoteDataSource: MerchantListRemoteSource) {

    fun loadMerchantList(page: Int, size: Int, filters: String, sort: String, search: String)
    : LiveData<Resource<MerchantListResponse>> {

        // The anonymous object captures all five arguments, so each new page or search needs a new
        // call.
        return object : NetworkBoundResource<MerchantListResponse>() {
            override fun fetchFromNetwork(): LiveData<ApiResponse<MerchantListResponse>> {
                return  remoteDataSource.loadMerchantList(page, size, filters, sort, search)
            }
        }.getResult()
    }
}

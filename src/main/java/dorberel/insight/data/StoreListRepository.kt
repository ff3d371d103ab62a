/*
 * Exposes the store list as LiveData of Resource by wrapping the remote store list call in a
 * NetworkBoundResource.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.common.calladapter.ApiResponse
import dorberel.common.calladapter.NetworkBoundResource
import dorberel.login.entity.StoreListResponse

/**
 * Manages repository for store list data.
 */
class StoreListRepository(val remoteDataSource: StoreListRemoteSource) {

    fun loadStoreList(id: String, page: Int, size: Int, search: String):
            LiveData<Resource<StoreListResponse>> {

        // The wrapper captures the id, page, size and search text and forwards them in the same
        // order to StoreListRemoteSource.
        return object : NetworkBoundResource<StoreListResponse>() {
            override fun fetchFromNetwork(): LiveData<ApiResponse<StoreListResponse>> {
                return remoteDataSource.loadStoreList(id, page, size, search)
            }
        }.getResult()
    }
}

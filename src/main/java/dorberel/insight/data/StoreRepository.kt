/*
 * Wraps the embedded report and store detail calls of StoreRemoteSource, each in a fresh
 * NetworkBoundResource, so callers observe LiveData of Resource; no state is kept between calls.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.common.calladapter.ApiResponse
import dorberel.common.calladapter.NetworkBoundResource
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.Store

/**
 * Manages repository for EmbedReport and store detail data.
 */
class StoreRepository(val remoteDataSource: StoreRemoteSource) {

    fun loadEmbedReport(): LiveData<Resource<EmbedReport>> {
        return object : NetworkBoundResource<EmbedReport>() {
            override fun fetchFromNetwork(): LiveData<ApiResponse<EmbedReport>> {
                return remoteDataSource.loadEmbedReport()
            }
        }.getResult()
    }

    /**
     * This is the same wrapper pattern in expression-bodied form; both ids are required and passed
     * in merchant-then-store order.
     */
    fun loadStoreDetail(merchantId: String, storeId: String):
            LiveData<Resource<Store>> =
            object : NetworkBoundResource<Store>() {
                override fun fetchFromNetwork(): LiveData<ApiResponse<Store>> {
                    return remoteDataSource.loadStoreDetail(merchantId, storeId)
                }
            }.getResult()
}

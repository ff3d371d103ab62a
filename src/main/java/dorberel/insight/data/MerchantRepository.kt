/*
 * Wraps the embedded report and merchant detail calls of MerchantRemoteSource, each in its own
 * NetworkBoundResource, so observers receive LiveData of Resource instead of raw ApiResponse.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.common.calladapter.ApiResponse
import dorberel.common.calladapter.NetworkBoundResource
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.Merchant

/**
 * Manages repository for EmbedReport and merchant detail data.
 */
class MerchantRepository(val remoteDataSource: MerchantRemoteSource) {

    fun loadEmbedReport(): LiveData<Resource<EmbedReport>> {
        // This is the same embedded report endpoint that the other report repositories call,
        // reached here through MerchantRemoteSource.
        return object : NetworkBoundResource<EmbedReport>() {
            override fun fetchFromNetwork(): LiveData<ApiResponse<EmbedReport>> {
                return remoteDataSource.loadEmbedReport()
            }
        }.getResult()
    }

    fun loadMerchantDetail(id: String): LiveData<Resource<Merchant>> {
        // The id is captured by the wrapper and passed unchanged to the detail request.
        return object : NetworkBoundResource<Merchant>() {
            override fun fetchFromNetwork(): LiveData<ApiResponse<Merchant>> {
                return remoteDataSource.loadMerchantDetail(id)
            }
        }.getResult()
    }
}

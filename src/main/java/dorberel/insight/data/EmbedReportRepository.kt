/*
 * Turns the two remote calls of EmbedReportRemoteSource into LiveData of Resource by wrapping each
 * in its own NetworkBoundResource. The repository holds no state beyond the remote source, so the
 * two methods can be called in any order.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.common.calladapter.ApiResponse
import dorberel.common.calladapter.NetworkBoundResource
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.PerformanceSummary

/**
 * Manages repository for EmbedReport and monthly achievement data.
 */
class EmbedReportRepository(val remoteDataSource: EmbedReportRemoteSource) {

    fun loadEmbedReport(): LiveData<Resource<EmbedReport>> {
        // Builds a new wrapper on every call, so repeated calls do not share one result object.
        return object : NetworkBoundResource<EmbedReport>() {
           override fun fetchFromNetwork(): LiveData<ApiResponse<EmbedReport>> {
               return  remoteDataSource.loadEmbedReport()
           }
        }.getResult()
    }

    fun loadMonthlyAchievement(): LiveData<Resource<PerformanceSummary>> {
        // Uses the same wrapper pattern; only the fetched type and the remote method differ.
        return object : NetworkBoundResource<PerformanceSummary>() {
            override fun fetchFromNetwork(): LiveData<ApiResponse<PerformanceSummary>>  {
                return remoteDataSource.loadMonthlyAchievement()
            }
        }.getResult()
    }
}

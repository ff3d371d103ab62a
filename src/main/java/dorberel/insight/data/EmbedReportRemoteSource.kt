/*
 * Forwards embedded report and monthly achievement requests to the shared LoginRemoteSource
 * client, and each method returns the client's LiveData of ApiResponse as is.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import dorberel.common.calladapter.ApiResponse
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.PerformanceSummary
import dorberel.login.remote.LoginRemoteSource

class EmbedReportRemoteSource(val mexRest: LoginRemoteSource) {

    fun loadEmbedReport(): LiveData<ApiResponse<EmbedReport>> {
        return mexRest.getEmbedReport()
    }

    fun loadMonthlyAchievement(): LiveData<ApiResponse<PerformanceSummary>> {
        return mexRest.getMontlyAchievement()
    }
}

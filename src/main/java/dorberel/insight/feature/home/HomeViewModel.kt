/*
 * Exposes the summary screen's two data streams, each read straight from EmbedReportRepository.
 */
package dorberel.insight.feature.home

import androidx.lifecycle.LiveData
import dorberel.base.view.BaseViewModel
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.PerformanceSummary
import dorberel.insight.data.EmbedReportRepository
import app.core.common.data.vo.Resource

class HomeViewModel(
    private val mRepository: EmbedReportRepository
) : BaseViewModel() {

    /**
     * A getter, not a stored value, so every read calls loadEmbedReport again.
     */
    val report: LiveData<Resource<EmbedReport>>
        get() = mRepository.loadEmbedReport()


    /**
     * Like report, every read calls loadMonthlyAchievement again.
     */
    val performance: LiveData<Resource<PerformanceSummary>>
        get() = mRepository.loadMonthlyAchievement()
}

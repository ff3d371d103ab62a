/*
 * Holds a fixed list of four period filters and the one currently chosen, and loads a page of top
 * merchants through TopMerchantRepository for that period; set selectedFilter before calling
 * loadTopMerchants, since the call reads it at that moment.
 */
package dorberel.insight.feature.dashboard.di

import androidx.lifecycle.LiveData
import dorberel.base.view.BaseViewModel
import dorberel.insight.data.TopMerchantRepository
import dorberel.insight.entity.FilterItem
import dorberel.login.entity.TopMerchantListResponse
import app.core.common.data.vo.Resource

class FilterViewModel(
    private val mRepository: TopMerchantRepository
) : BaseViewModel() {

    val filters = listOf(
        FilterItem("this_month", "This Month"),
        FilterItem("last_month", "Last Month"),
        FilterItem("last_2month", "Last 2 Month"),
        FilterItem("last_3month", "Last 3 Month")
    )


    /**
     * Starts as the first entry, "this_month"; any FilterItem can be assigned, including one not
     * in the list.
     */
    var selectedFilter: FilterItem = filters[0]

    fun loadTopMerchants(
        startPage: Int,
        pageSize: Int
    ): LiveData<Resource<TopMerchantListResponse>> {
        // Only the filter's code reaches the repository, so picking "Last Month" sends
        // "last_month" along with the given page and page size.
        return mRepository.loadTopMerchants(startPage, pageSize, selectedFilter.code)
    }
}

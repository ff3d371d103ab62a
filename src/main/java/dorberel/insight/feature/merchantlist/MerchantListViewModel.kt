/*
 * Builds merchant list queries: the screen sets sortIndex, selectedFilters and searchText, then
 * fetchMerchants turns that state into repository arguments.
 */
package dorberel.insight.feature.merchantlist

import dorberel.base.view.BaseViewModel
import dorberel.insight.data.MerchantListRepository
import dorberel.insight.entity.FilterItem

class MerchantListViewModel(private val mRepository: MerchantListRepository) : BaseViewModel() {
    // Sort keys sent to the repository, picked by sortIndex
    private val sortOptions: List<String> = arrayListOf(
        "asc",
        "desc",
        "desc tier",
        "asc tier"
    )

    var sortIndex: Int = 0
    var selectedFilters: MutableList<FilterItem> = mutableListOf()
    var searchText: String = ""

    /**
     * Codes are joined with a comma and a space, so filters with codes A and B are sent as "A, B".
     */
    private fun joinedFilterCodes(): String = selectedFilters.map { it.code }.joinToString(separator = ", ")

    /**
     * sortIndex must stay between 0 and 3, or indexing sortOptions throws before the repository is
     * called.
     */
    fun fetchMerchants(page: Int, pageSize: Int) = mRepository.loadMerchantList(
        page,
        pageSize,
        joinedFilterCodes(),
        sortOptions[sortIndex],
        searchText
    )
}

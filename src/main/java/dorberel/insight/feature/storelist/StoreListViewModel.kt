/*
 * Passes store list requests to the repository and returns its LiveData of the loading Resource.
 */
package dorberel.insight.feature.storelist

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.base.view.BaseViewModel
import dorberel.insight.data.StoreListRepository
import dorberel.login.entity.StoreListResponse

class StoreListViewModel(private val mRepository: StoreListRepository) : BaseViewModel() {
    fun fetchStores(page: Int, pageSize: Int, id: String, search: String): LiveData<Resource<StoreListResponse>> {
        // The argument order differs here: the repository takes id first, then page, pageSize and
        // search.
        return mRepository.loadStoreList(id, page, pageSize, search)
    }
}

/*
 * Forwards store list requests to the shared LoginRemoteSource client, taking an id plus page,
 * size and search text, and returns its LiveData of ApiResponse.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import dorberel.common.calladapter.ApiResponse
import dorberel.login.entity.StoreListResponse
import dorberel.login.remote.LoginRemoteSource

/**
 * Data source that loads the data from [LoginRemoteSource].
 */
class StoreListRemoteSource(val mexRest: LoginRemoteSource) {

    fun loadStoreList(id: String, page: Int, size: Int, search: String):
            LiveData<ApiResponse<StoreListResponse>> {

        return mexRest.getStoreList(id, page, size, search)
    }
}

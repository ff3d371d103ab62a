/*
 * Wraps the remote dashboard menu call in a NetworkBoundResource so callers observe a Resource
 * rather than a raw ApiResponse, and answers login checks from the local preference source.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import app.core.common.data.vo.Resource
import dorberel.common.calladapter.ApiResponse
import dorberel.common.calladapter.NetworkBoundResource
import dorberel.login.entity.MenuResult

/**
 * Manages repository for dashboard menu data.
 */
class DashboardRepository(
    val remoteDataSource: DashboardRemoteSource,
    val localDataSource: UserPrefSource
) {
    fun loadDashboardMenu(index: Int): LiveData<Resource<MenuResult>> {
        // Builds a new anonymous wrapper on each call; only fetchFromNetwork is overridden, and it
        // forwards the captured index.
        return object : NetworkBoundResource<MenuResult>() {
            override fun fetchFromNetwork(): LiveData<ApiResponse<MenuResult>> {
                return remoteDataSource.loadDashboardMenu(index)
            }
        }.getResult()
    }

    fun isLoggedIn(): Boolean {
        return localDataSource.isLoggedIn()
    }

}

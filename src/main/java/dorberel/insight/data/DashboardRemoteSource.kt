/*
 * Passes dashboard menu requests for a given index to the shared LoginRemoteSource client and
 * returns its LiveData of ApiResponse as is.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import dorberel.common.calladapter.ApiResponse
import dorberel.login.entity.MenuResult
import dorberel.login.remote.LoginRemoteSource

class DashboardRemoteSource(val mexRest: LoginRemoteSource) {

    fun loadDashboardMenu(index: Int): LiveData<ApiResponse<MenuResult>> {
        return mexRest.getDashboardMenu(index)
    }
}

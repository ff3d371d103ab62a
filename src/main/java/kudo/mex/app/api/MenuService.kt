/*
 * Declares only the dashboard-menu GET by country id, which is the same request as
 * MainApi.getDashboardMenu, for callers that need just the menu.
 */
package kudo.mex.app.api

import androidx.lifecycle.LiveData
import dorberel.common.entity.MenuResponse
import core.common.arch.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MenuService {
    @GET("dorberel/menus")
    fun getDashboardMenu(@Query("country_id") countryId: Int):
            LiveData<ApiResponse<MenuResponse>>
}

package kudo.mex.app.api

import androidx.lifecycle.LiveData
import dorberel.common.entity.MenuResponse
import q.a.a.b.a
import retrofit2.http.GET
import retrofit2.http.Query

interface MenuService {
    @GET("dorberel/menus")
    fun getDashboardMenu(@Query("country_id") countryId: Int):
            LiveData<a<MenuResponse>>
}

/*
 * Declares the store endpoints also found in MainApi, plus a token-based dashboard menu. Paths,
 * parameters and result types of the shared calls are identical, so a server change must be
 * mirrored in both interfaces.
 */
package kudo.mex.app.api

import androidx.lifecycle.LiveData
import kudo.mex.app.merchant.QrPhotoRequest
import kudo.mex.app.merchant.QrStatus
import kudo.mex.app.merchant.SearchQrRequest
import kudo.mex.app.merchant.StoreDetail
import kudo.mex.app.merchant.StoreIdResponse
import dorberel.common.entity.Menu
import core.common.arch.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreApi {
    @GET("salesportal/merchant/store/detail/{id}")
    fun getStoreDetail(@Path("id") id: Int): LiveData<ApiResponse<StoreDetail>>

    @GET("salesportal/merchant/store/qr/valid")
    fun processStoreQr(@Query("qr_code") qrCode: String, @Query("store_id") storeId: Int): LiveData<ApiResponse<QrStatus>>

    @POST("salesportal/merchant/store/update-qr-stickered")
    fun processQrPhoto(@Body qrPhotoRequest: QrPhotoRequest): LiveData<ApiResponse<QrStatus>>

    @POST("salesportal/merchant/store/search-qr")
    fun processStoreId(@Body searchQrRequest: SearchQrRequest): LiveData<ApiResponse<StoreIdResponse>>

    @POST("salesportal/merchant/store/search-qr")
    fun processStoreQr(@Body searchQrRequest: SearchQrRequest): LiveData<ApiResponse<StoreIdResponse>>

    /**
     * This uses a different path from dorberel/menus. The token, a no_header flag and the country
     * id all go in the query string, and the body is parsed as a bare list of Menu rather than a
     * MenuResponse.
     */
    @GET("salesportal/merchant/apps-menu-dashboard")
    fun getDashboardMenu(@Query("token") token: String,
                         @Query("no_header") withoutHeader: Boolean,
                         @Query("country_id") countryId: Int): LiveData<ApiResponse<List<Menu>>>
}

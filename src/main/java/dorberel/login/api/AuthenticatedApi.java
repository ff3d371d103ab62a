/*
 * Declares Retrofit GET endpoints for the profile, dashboard menu, reports, and the merchant,
 * store and top-merchant lists. Every method returns LiveData of ApiResponse, which works only if
 * the Retrofit instance creating this interface has the LiveData call adapter; paths resolve
 * against that instance's base URL.
 */
package dorberel.login.api;

import androidx.lifecycle.LiveData;

import dorberel.common.calladapter.ApiResponse;
import dorberel.common.entity.EmbedReport;
import dorberel.common.entity.Merchant;
import dorberel.common.entity.PerformanceSummary;
import dorberel.common.entity.Store;
import dorberel.login.entity.MenuResult;
import dorberel.login.entity.MerchantListResponse;
import dorberel.login.entity.ProfileResult;
import dorberel.login.entity.StoreListResponse;
import dorberel.login.entity.TopMerchantListResponse;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthenticatedApi {

    @GET("profile")
    LiveData<ApiResponse<ProfileResult>> getProfile();

    @GET("insight/menu")
    LiveData<ApiResponse<MenuResult>> getDashboardMenu(@Query("index") int index);

    @GET("insight/embed-report")
    LiveData<ApiResponse<EmbedReport>> getEmbedReport();

    @GET("insight/monthly-achievement")
    LiveData<ApiResponse<PerformanceSummary>> getMontlyAchievement();

    /**
     * Paged list: page and size go out as query parameters alongside filters, sort and search, and
     * Retrofit leaves out any query parameter whose value is null, so a null search sends no
     * search at all.
     */
    @GET("insight/merchants")
    LiveData<ApiResponse<MerchantListResponse>> getMerchantList(@Query("page") int page, @Query("size") int size,
            @Query("filters") String filters, @Query("sort") String sort, @Query("search") String search);

    @GET("insight/merchants/{merchantId}")
    LiveData<ApiResponse<Merchant>> getMerchantDetail(@Path("merchantId") String merchantId);

    @GET("insight/merchants/{merchantId}/stores")
    LiveData<ApiResponse<StoreListResponse>> getStoreList(@Path("merchantId") String merchantId, @Query("page") int page,
            @Query("size") int size, @Query("search") String search);

    /**
     * Both values are encoded into the URL path; a null merchantId or storeId makes Retrofit throw
     * when the call is built rather than sending a request.
     */
    @GET("insight/merchants/{merchantId}/stores/{storeId}")
    LiveData<ApiResponse<Store>> getStoreDetail(@Path("merchantId") String merchantId, @Path("storeId") String storeId);

    @GET("insight/top-merchants")
    LiveData<ApiResponse<TopMerchantListResponse>> getTopMerchantList(@Query("page") int page, @Query("size") int size,
            @Query("filter") String filter);
}

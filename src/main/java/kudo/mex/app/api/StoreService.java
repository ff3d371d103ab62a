/*
 * Retrofit interface for the store endpoints. Each call returns LiveData that emits an ApiResponse
 * wrapping the decoded body, with paths resolved against the Retrofit base URL.
 */
package kudo.mex.app.api;

import androidx.lifecycle.LiveData;

import kudo.mex.app.merchant.QrPhotoRequest;
import kudo.mex.app.merchant.QrStatus;
import kudo.mex.app.merchant.SearchQrRequest;
import kudo.mex.app.merchant.StoreDetail;
import kudo.mex.app.merchant.StoreIdResponse;

import core.common.arch.network.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreService {

    @GET("salesportal/merchant/store/detail/{id}")
    LiveData<ApiResponse<StoreDetail>> getStoreDetail(@Path("id") int storeId);

    @POST("salesportal/merchant/store/update-qr-stickered")
    LiveData<ApiResponse<QrStatus>> processQrPhoto(@Body QrPhotoRequest params);

    @POST("salesportal/merchant/store/search-qr")
    LiveData<ApiResponse<StoreIdResponse>> processStoreId(@Body SearchQrRequest params);

    /**
     * This overload sends the QR code and store id as query parameters on a GET. The POST overload
     * below sends a SearchQrRequest body to the same path as processStoreId.
     */
    @GET("salesportal/merchant/store/qr/valid")
    LiveData<ApiResponse<QrStatus>> processStoreQr(@Query("qr_code") String qr_code, @Query("store_id") int storeId);

    @POST("salesportal/merchant/store/search-qr")
    LiveData<ApiResponse<StoreIdResponse>> processStoreQr(@Body SearchQrRequest params);
}

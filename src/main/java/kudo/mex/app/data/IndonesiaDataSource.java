/*
 * Sends every request from IndonesiaRepository through one MainApi and returns its LiveData of
 * ApiResponse unchanged. It exposes the same eight operations as DefaultDataSource, but with a
 * single interface in place of three.
 */
package kudo.mex.app.data;

import androidx.lifecycle.LiveData;

import core.common.arch.network.ApiResponse;

import kudo.mex.app.api.MainApi;
import kudo.mex.app.merchant.QrPhotoRequest;
import kudo.mex.app.merchant.QrStatus;
import kudo.mex.app.merchant.SearchQrRequest;
import kudo.mex.app.merchant.StoreDetail;
import kudo.mex.app.merchant.StoreIdResponse;
import kudo.mex.app.merchant.StoreQrRequest;

import dorberel.common.entity.MenuResponse;
import dorberel.common.entity.User;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IndonesiaDataSource {
    private final MainApi api;

    public IndonesiaDataSource(MainApi api) {
        this.api = api;
    }

    public LiveData<ApiResponse<MenuResponse>> getDashboardMenu(int countryId) {
        return api.getDashboardMenu(countryId);
    }

    public LiveData<ApiResponse<StoreDetail>> getStoreDetail(int storeId) {
        return api.getStoreDetail(storeId);
    }

    public LiveData<ApiResponse<User>> getProfile(String authToken) {
        return api.getProfile(authToken);
    }

    /**
     * Package-private, as are the QR and upload calls below, so only code in this package can
     * reach them.
     */
    LiveData<ApiResponse<QrStatus>> processQrPhoto(QrPhotoRequest request) {
        return api.processQrPhoto(request);
    }

    LiveData<ApiResponse<StoreIdResponse>> processStoreId(SearchQrRequest request) {
        return api.processStoreId(request);
    }

    LiveData<ApiResponse<StoreIdResponse>> processStoreQr(SearchQrRequest request) {
        return api.processStoreQr(request);
    }

    LiveData<ApiResponse<QrStatus>> processStoreQrData(StoreQrRequest request) {
        // Unpacks the request into its QR code and merchant store id for the two-argument
        // processStoreQr overload on MainApi.
        return api.processStoreQr(request.getQrCode(), request.getMerchantStoreId());
    }

    LiveData<ApiResponse<String>> uploadImage(byte[] imageBytes) {
        // The content type is fixed to image/jpeg whatever format the bytes hold.
        return api.uploadDocument(RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
    }

}

/*
 * Forwards each request from DefaultRepository to one of three injected service interfaces and
 * returns their LiveData of ApiResponse unchanged. The menu call goes through uploadApi, store and
 * QR calls go through profileApi, and profile and image upload go through vietnamApi. It keeps no
 * state beyond these three references.
 */
package kudo.mex.app.data;

import androidx.lifecycle.LiveData;

import core.common.arch.network.ApiResponse;

import kudo.mex.app.api.MenuService;
import kudo.mex.app.api.StoreService;
import kudo.mex.app.api.UserService;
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

public class DefaultDataSource {
    private final UserService vietnamApi;
    private final StoreService profileApi;
    private final MenuService uploadApi;

    public DefaultDataSource(UserService vietnamApi, StoreService profileApi, MenuService uploadApi) {
        this.vietnamApi = vietnamApi;
        this.profileApi = profileApi;
        this.uploadApi = uploadApi;
    }

    public LiveData<ApiResponse<MenuResponse>> getDashboardMenu(int countryId) {
        return uploadApi.getDashboardMenu(countryId);
    }

    public LiveData<ApiResponse<StoreDetail>> getStoreDetail(int storeId) {
        return profileApi.getStoreDetail(storeId);
    }

    public LiveData<ApiResponse<User>> getProfile(String authToken) {
        return vietnamApi.getProfile(authToken);
    }

    /**
     * Package-private like the other QR and upload calls, so only code in this package reaches
     * them; the three methods above are public.
     */
    LiveData<ApiResponse<QrStatus>> processQrPhoto(QrPhotoRequest request) {
        return profileApi.processQrPhoto(request);
    }

    LiveData<ApiResponse<StoreIdResponse>> processStoreId(SearchQrRequest request) {
        return profileApi.processStoreId(request);
    }

    LiveData<ApiResponse<StoreIdResponse>> processStoreQr(SearchQrRequest request) {
        return profileApi.processStoreQr(request);
    }

    /**
     * Unpacks the request into its QR code and merchant store id and calls the two-argument
     * processStoreQr overload, not the SearchQrRequest one used just above.
     */
    LiveData<ApiResponse<QrStatus>> processStoreQrData(StoreQrRequest request) {
        return profileApi.processStoreQr(request.getQrCode(), request.getMerchantStoreId());
    }

    LiveData<ApiResponse<String>> uploadImage(byte[] imageBytes) {
        // The body's content type is always image/jpeg, so the bytes are sent under that label
        // whatever format they actually hold.
        return vietnamApi.uploadDocument(RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
    }

}

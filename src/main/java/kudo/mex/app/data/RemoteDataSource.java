/*
 * Serves VietnamRepository. Profile and upload calls go to a UserApi, and menu, store-detail and
 * QR calls go to a StoreApi; each call's LiveData of ApiResponse is returned unchanged. Unlike the
 * other data sources, its menu call yields a plain List of Menu. VietnamRepository maps that list
 * into a MenuResponse.
 */
package kudo.mex.app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

import core.common.arch.network.ApiResponse;

import kudo.mex.app.api.StoreApi;
import kudo.mex.app.api.UserApi;
import kudo.mex.app.merchant.QrPhotoRequest;
import kudo.mex.app.merchant.QrStatus;
import kudo.mex.app.merchant.SearchQrRequest;
import kudo.mex.app.merchant.StoreDetail;
import kudo.mex.app.merchant.StoreIdResponse;
import kudo.mex.app.merchant.StoreQrRequest;

import dorberel.common.entity.Menu;
import dorberel.common.entity.User;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RemoteDataSource {
    private final UserApi userApi;
    private final StoreApi storeApi;

    public RemoteDataSource(UserApi userApi, StoreApi storeApi) {
        this.userApi = userApi;
        this.storeApi = storeApi;
    }

    public LiveData<ApiResponse<List<Menu>>> getDashboardMenu(int countryId, String apiKey) {
        // The API takes apiKey first, then a constant true, then countryId, so this is the only
        // menu call here that needs a key.
        return storeApi.getDashboardMenu(apiKey, true, countryId);
    }

    public LiveData<ApiResponse<StoreDetail>> getStoreDetail(int storeId) {
        return storeApi.getStoreDetail(storeId);
    }

    public LiveData<ApiResponse<User>> getProfile(String authToken) {
        return userApi.getProfile(authToken);
    }

    /**
     * Package-private, like the QR and upload calls after it, so only repositories in this package
     * reach them.
     */
    LiveData<ApiResponse<QrStatus>> processQrPhoto(QrPhotoRequest request) {
        return storeApi.processQrPhoto(request);
    }

    LiveData<ApiResponse<StoreIdResponse>> processStoreId(SearchQrRequest request) {
        return storeApi.processStoreId(request);
    }

    LiveData<ApiResponse<StoreIdResponse>> processStoreQr(SearchQrRequest request) {
        return storeApi.processStoreQr(request);
    }

    LiveData<ApiResponse<QrStatus>> processStoreQrData(StoreQrRequest request) {
        // Splits the request into its QR code and merchant store id for the two-argument
        // processStoreQr overload.
        return storeApi.processStoreQr(request.getQrCode(), request.getMerchantStoreId());
    }

    LiveData<ApiResponse<String>> uploadImage(byte[] imageBytes) {
        // The bytes are sent with the content type fixed to image/jpeg, whatever format they hold.
        return userApi.uploadDocument(RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
    }
}

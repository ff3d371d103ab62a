/*
 * Declares the set of data operations each country-specific repository provides. Every method
 * returns LiveData carrying a Resource, so callers observe results as they arrive instead of
 * waiting on a call. RepositoryProvider hands out one implementation per country name, and callers
 * only ever see this interface.
 */
package kudo.mex.app.data;

import androidx.lifecycle.LiveData;

import app.core.common.data.vo.Resource;

import kudo.mex.app.merchant.QrPhotoRequest;
import kudo.mex.app.merchant.QrStatus;
import kudo.mex.app.merchant.SearchQrRequest;
import kudo.mex.app.merchant.StoreDetail;
import kudo.mex.app.merchant.StoreIdResponse;
import kudo.mex.app.merchant.StoreQrRequest;

import dorberel.common.entity.MenuResponse;
import dorberel.common.entity.User;

public interface AppRepository {

    /**
     * Takes the whole StoreQrRequest; the data sources split it into its QR code and merchant
     * store id before they reach the API.
     */
    LiveData<Resource<QrStatus>> processStoreQrData(StoreQrRequest request);

    LiveData<Resource<String>> uploadImage(byte[] bytes);

    LiveData<Resource<User>> getProfile(String token);

    LiveData<Resource<MenuResponse>> getDashboardMenu(int countryId, String token);

    LiveData<Resource<StoreDetail>> getStoreDetail(int storeId);

    LiveData<Resource<QrStatus>> processQrPhoto(QrPhotoRequest request);

    LiveData<Resource<StoreIdResponse>> processStoreId(SearchQrRequest request);

    LiveData<Resource<StoreIdResponse>> processStoreQr(SearchQrRequest request);
}

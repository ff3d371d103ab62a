/*
 * Implements AppRepository for every country name that RepositoryProvider does not match, on top
 * of DefaultDataSource. Each method creates a new anonymous ResourceLoader whose createCall
 * returns the data source's LiveData of ApiResponse. build() then turns that into the LiveData of
 * Resource handed to the caller. No results are held in this class, and every invocation builds a
 * fresh loader.
 */
package kudo.mex.app.data;

import androidx.lifecycle.LiveData;

import core.common.arch.network.ApiResponse;
import core.common.arch.network.resource.AppExecutors;
import app.core.common.data.vo.Resource;
import core.common.arch.network.resource.ResourceLoader;

import kudo.mex.app.merchant.QrPhotoRequest;
import kudo.mex.app.merchant.QrStatus;
import kudo.mex.app.merchant.SearchQrRequest;
import kudo.mex.app.merchant.StoreDetail;
import kudo.mex.app.merchant.StoreIdResponse;
import kudo.mex.app.merchant.StoreQrRequest;

import dorberel.common.entity.MenuResponse;
import dorberel.common.entity.User;

public class DefaultRepository implements AppRepository {
    /**
     * The only state kept; every method reads from this single data source.
     */
    private final DefaultDataSource dataSource;

    /**
     * Package-private, so instances come from DefaultRepositoryFactory or other code in this
     * package. The parameter order here (executor, data source, item list) differs from the
     * Vietnam and Indonesia repositories.
     */
    DefaultRepository(AppExecutors executor, DefaultDataSource dataSource, ItemList itemList) {
        this.dataSource = dataSource;
    }

    @Override
    public LiveData<Resource<QrStatus>> processStoreQrData(StoreQrRequest request) {
        // The anonymous loader captures the request by reference, not by copy, and hands it to the
        // data source when createCall runs.
        return new ResourceLoader<QrStatus>() {
            @Override
            protected LiveData<ApiResponse<QrStatus>> createCall() {
                return dataSource.processStoreQrData(request);
            }
        }.build();
    }

    @Override
    public LiveData<Resource<String>> uploadImage(byte[] imageBytes) {
        // The byte array is captured by reference, like the request objects in the other methods.
        return new ResourceLoader<String>(){
            @Override
            protected LiveData<ApiResponse<String>> createCall() {
                return dataSource.uploadImage(imageBytes);
            }

        }.build();
    }

    @Override
    public LiveData<Resource<User>> getProfile(String authToken) {
        return new ResourceLoader<User>() {
            @Override
            protected LiveData<ApiResponse<User>> createCall() {
                return dataSource.getProfile(authToken);
            }
        }.build();
    }

    @Override
    public LiveData<Resource<MenuResponse>> getDashboardMenu(int countryId, String apiKey) {
        return new ResourceLoader<MenuResponse>() {
            @Override
            protected LiveData<ApiResponse<MenuResponse>> createCall() {
                return dataSource.getDashboardMenu(countryId);
            }
        }.build();
    }

    @Override
    public LiveData<Resource<StoreDetail>> getStoreDetail(int storeId) {
        return new ResourceLoader<StoreDetail>() {
            @Override
            protected LiveData<ApiResponse<StoreDetail>> createCall() {
                return dataSource.getStoreDetail(storeId);
            }
        }.build();
    }

    @Override
    public LiveData<Resource<QrStatus>> processQrPhoto(QrPhotoRequest request) {
        return new ResourceLoader<QrStatus>() {
            @Override
            protected LiveData<ApiResponse<QrStatus>> createCall() {
                return dataSource.processQrPhoto(request);
            }
        }.build();
    }

    @Override
    public LiveData<Resource<StoreIdResponse>> processStoreId(SearchQrRequest request) {
        return new ResourceLoader<StoreIdResponse>() {
            @Override
            protected LiveData<ApiResponse<StoreIdResponse>> createCall() {
                return dataSource.processStoreId(request);
            }
        }.build();
    }

    @Override
    public LiveData<Resource<StoreIdResponse>> processStoreQr(SearchQrRequest request) {
        return new ResourceLoader<StoreIdResponse>() {
            @Override
            protected LiveData<ApiResponse<StoreIdResponse>> createCall() {
                return dataSource.processStoreQr(request);
            }
        }.build();
    }

}

/*
 * Implements AppRepository on top of RemoteDataSource; RepositoryProvider returns it for the exact
 * name "vietnam". Most methods pass the data source's LiveData straight to a new ResourceLoader,
 * whose build() yields the LiveData of Resource that callers observe. The dashboard menu is the
 * exception: the API returns a bare list of menus. createCall therefore maps each emitted response
 * into one carrying a MenuResponse, so the result fits the type shared with the other
 * repositories.
 */
package kudo.mex.app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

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

public class VietnamRepository implements AppRepository {
    /**
     * The only state kept; every method reads from this data source.
     */
    private final RemoteDataSource dataSource;

    /**
     * Package-private and built by VietnamRepositoryFactory; the parameter order is executor, item
     * list, data source.
     */
    VietnamRepository(AppExecutors executor, ItemList itemList, RemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public LiveData<Resource<QrStatus>> processStoreQrData(StoreQrRequest request) {
        // The request is captured by reference in the anonymous loader and forwarded when
        // createCall runs.
        return new ResourceLoader<QrStatus>() {
            @Override
            protected LiveData<ApiResponse<QrStatus>> createCall() {
                return dataSource.processStoreQrData(request);
            }
        }.build();
    }

    @Override
    public LiveData<Resource<String>> uploadImage(byte[] imageBytes) {
        // The byte array is captured by reference, not copied, before reaching the data source.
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
                // Wraps the menu list into a MenuResponse.
                return Transformations.map(dataSource.getDashboardMenu(countryId, apiKey), result -> {
                    // Runs on the main thread for every value the source emits. The status and
                    // message are carried over, so a failed call stays an error; a null list
                    // leaves the new response without data.
                    ApiResponse<MenuResponse> apiResponse = new ApiResponse<>();
                    // Only getters are called on the incoming response, so the source's objects
                    // are left unchanged and a new response is built for each emission.
                    apiResponse.setStatus(result.getStatus());
                    apiResponse.setMessage(result.getMessage());
                    if (result.getData() != null) {
                        MenuResponse menuResponse = new MenuResponse();
                        // The list returned by getData is handed to setMenus. For example, a
                        // success emission with a three-item list yields a success response whose
                        // MenuResponse holds those three menus.
                        menuResponse.setMenus(result.getData());
                        apiResponse.setData(menuResponse);
                    }
                    // An emission with a null list still produces a response here, carrying the
                    // source's status and message, so observers are told about every source
                    // emission.
                    return apiResponse;
                });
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

/*
 * Each method passes its arguments unchanged to one method of LoginApi or AuthenticatedApi and
 * returns that call's LiveData of ApiResponse. It adds no caching, retry or threading of its own.
 * Only loginWithConcedo uses LoginApi, and the class holds no state beyond the two API references.
 * LoginRepository wraps loginWithConcedo and fetchProfile in NetworkBoundResource.
 */
package dorberel.login.remote;

import androidx.lifecycle.LiveData;

import dorberel.common.calladapter.ApiResponse;
import dorberel.common.entity.EmbedReport;
import dorberel.common.entity.Merchant;
import dorberel.common.entity.PerformanceSummary;
import dorberel.common.entity.Store;
import dorberel.login.api.AuthenticatedApi;
import dorberel.login.api.LoginApi;
import dorberel.login.entity.ConcedoLoginResult;
import dorberel.login.entity.LoginParam;
import dorberel.login.entity.MenuResult;
import dorberel.login.entity.MerchantListResponse;
import dorberel.login.entity.ProfileResult;
import dorberel.login.entity.StoreListResponse;
import dorberel.login.entity.TopMerchantListResponse;

/**
 * The backend calls of the sign-in and insight screens: the Concedo token exchange on the open API,
 * the rest on the API that carries the stored token.
 */
public class LoginRemoteSource {
    private final LoginApi loginApi;
    private final AuthenticatedApi authenticatedApi;

    public LoginRemoteSource(LoginApi loginApi, AuthenticatedApi authenticatedApi) {
        this.loginApi = loginApi;
        this.authenticatedApi = authenticatedApi;
    }

    /**
     * The code is the one ConcedoWebviewLoginActivity returns as concedo_result, paired with the
     * fixed grant type authorization_code. Null or empty codes are not checked here.
     */
    public LiveData<ApiResponse<ConcedoLoginResult>> loginWithConcedo(String code) {
        return loginApi.loginWithConcedo(new LoginParam(code, "authorization_code"));
    }

    public LiveData<ApiResponse<ProfileResult>> fetchProfile() {
        return authenticatedApi.getProfile();
    }

    /**
     * index is forwarded as given; no range is enforced at this level.
     */
    public LiveData<ApiResponse<MenuResult>> getDashboardMenu(int index) {
        return authenticatedApi.getDashboardMenu(index);
    }

    public LiveData<ApiResponse<EmbedReport>> getEmbedReport() {
        return authenticatedApi.getEmbedReport();
    }

    public LiveData<ApiResponse<PerformanceSummary>> getMontlyAchievement() {
        return authenticatedApi.getMontlyAchievement();
    }

    /**
     * No defaults are applied, so page numbering and the handling of null filters, sort or search
     * are left entirely to AuthenticatedApi.
     */
    public LiveData<ApiResponse<MerchantListResponse>> getMerchantList(int page, int size, String filters, String sort, String search) {
        return authenticatedApi.getMerchantList(page, size, filters, sort, search);
    }

    public LiveData<ApiResponse<Merchant>> getMerchantDetail(String merchantId) {
        return authenticatedApi.getMerchantDetail(merchantId);
    }

    /**
     * The store calls take the owning merchant id first, and getStoreDetail needs both the
     * merchant and the store id.
     */
    public LiveData<ApiResponse<StoreListResponse>> getStoreList(String merchantId, int page, int size, String search) {
        return authenticatedApi.getStoreList(merchantId, page, size, search);
    }

    public LiveData<ApiResponse<Store>> getStoreDetail(String merchantId, String storeId) {
        return authenticatedApi.getStoreDetail(merchantId, storeId);
    }

    public LiveData<ApiResponse<TopMerchantListResponse>> getTopMerchantList(int page, int size, String filter) {
        return authenticatedApi.getTopMerchantList(page, size, filter);
    }
}

/*
 * Forwards paged, filtered, sorted and searched merchant list requests to the shared
 * LoginRemoteSource client without changing any argument.
 */
package dorberel.insight.data

import androidx.lifecycle.LiveData
import dorberel.common.calladapter.ApiResponse
import dorberel.login.entity.MerchantListResponse
import dorberel.login.remote.LoginRemoteSource

/**
 * Data source that loads the data from [LoginRemoteSource].
 */
class MerchantListRemoteSource(val mexRest: LoginRemoteSource) {

    /**
     * The five arguments reach getMerchantList in the same order; their formats are whatever that
     * client expects.
     */
    fun loadMerchantList(
            page: Int,
            size: Int,
            filters: String,
            sort: String,
            search: String
    ): LiveData<ApiResponse<MerchantListResponse>> = mexRest.getMerchantList(
            page, size, filters, sort, search
    )
}

/*
 * Store id found by search-qr; null when the response omits it.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class StoreIdResponse {
    @SerializedName("merchant_store_id")
    val merchantStoreId: Long? = null
}

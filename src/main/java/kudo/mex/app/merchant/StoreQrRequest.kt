/*
 * Request body linking a QR code to a store and a user; unset ids stay 0.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class StoreQrRequest {
    @SerializedName("merchant_store_id")
    var merchantStoreId: Int = 0
    @SerializedName("qr_code")
    var qrCode: String? = null
    @SerializedName("user_id")
    var userId: Int = 0
}

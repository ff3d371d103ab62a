/*
 * Body for the search-qr calls, carrying a QR code, a store code, or both.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class SearchQrRequest {
    @SerializedName("qr_code")
    var qrCode: String? = null

    @SerializedName("store_code")
    var storeCode: String? = null
}

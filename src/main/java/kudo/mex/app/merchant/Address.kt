/*
 * Gson model of a store address. Every part is a nullable string, left null when the response
 * omits its key.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class Address {
    @SerializedName("full_address")
    val fullAddress: String? = null

    @SerializedName("village")
    val village: String? = null

    @SerializedName("district")
    val district: String? = null

    @SerializedName("city")
    val city: String? = null

    @SerializedName("province")
    val province: String? = null

    @SerializedName("postal_code")
    val postalCode: String? = null
}

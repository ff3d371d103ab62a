/*
 * Gson model of store coordinates; a missing key leaves 0.0 in place.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class GeoLocation {
    @SerializedName("latitude")
    val latitude: Double = 0.0

    @SerializedName("longitude")
    val longitude: Double = 0.0
}

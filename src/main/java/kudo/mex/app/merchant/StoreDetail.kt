/*
 * Gson model of a store's detail response, nesting address, visual document, picture and
 * coordinates. Nested objects stay null when absent.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class StoreDetail {
    /**
     * This is an Int here, while StoreIdResponse carries the same key as a nullable Long.
     */
    @SerializedName("merchant_store_id")
    val merchantStoreId: Int = 0

    @SerializedName("merchant_store_status_id")
    val merchantStoreStatusId: Int = 0

    @SerializedName("store_name")
    val storeName: String? = null

    @SerializedName("store_phone_number")
    val storePhoneNumber: String? = null

    @SerializedName("address")
    val address: Address? = null

    @SerializedName("store_visual_documentation")
    val storeVisualDocumentation: VisualDocument? = null

    @SerializedName("store_pic")
    val storePic: StorePic? = null

    @SerializedName("geo_location")
    val geoLocation: GeoLocation? = null
}

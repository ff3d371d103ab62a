/*
 * Store picture: its URL, its name and a thumbnail object that holds no fields.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class StorePic {
    @SerializedName("pic_url")
    val picUrl: String? = null

    @SerializedName("thumbnail")
    val thumbnail: Thumbnail? = null

    @SerializedName("pic_name")
    val picName: String? = null
}

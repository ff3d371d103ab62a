/*
 * Holds the document URL of a store's visual documentation, or null.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class VisualDocument {
    @SerializedName("document_url")
    val documentUrl: String? = null
}

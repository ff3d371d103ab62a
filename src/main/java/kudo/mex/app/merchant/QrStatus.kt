/*
 * Result of QR validation or sticker update; it is false when status is missing.
 */
package kudo.mex.app.merchant

import com.google.gson.annotations.SerializedName

class QrStatus {
    @SerializedName("status")
    val status: Boolean = false
}

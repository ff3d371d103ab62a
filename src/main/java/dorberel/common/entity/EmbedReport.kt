/*
 * Parcelable value holding a report id, embed URL, token and token id, all defaulting to empty
 * strings.
 */
package dorberel.common.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class EmbedReport(
    val reportId: String = "",
    val embedUrl: String = "",
    val token: String = "",
    val tokenId: String = ""
) : Parcelable

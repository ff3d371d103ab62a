/*
 * Parcelable store count for one tier; defaults permit no-argument construction.
 */
package dorberel.common.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tier(
        var tier: String = "",
        val storeCount: Int = 0
) : Parcelable

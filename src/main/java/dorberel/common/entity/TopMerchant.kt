/*
 * Parcelable merchant record holding a sales total as text plus its store counts per tier.
 */
package dorberel.common.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopMerchant(
        var id: String = "",
        val name: String = "",
        val totalSales: String = "",
        val tier: List<Tier> = arrayListOf()
) : Parcelable

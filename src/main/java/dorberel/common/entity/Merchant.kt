/*
 * Parcelable data class describing a merchant, its tiers and contact details; every field has an
 * empty or zero default, and only id can be reassigned after construction.
 */
package dorberel.common.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Merchant(
    var id: String = "",
    val name: String = "",
    val owner: String = "",
    val address: String = "",
    val email: String = "",
    val tier: List<Tier> = ArrayList(),
    val legalEntity: String = "",
    val mobileNumber: String = "",
    val phoneNumber: String = "",
    val numOfStores: Int = 0,
    val grabPayGrabID: String = ""
) : Parcelable

package dorberel.common.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * name: string - name of a store
 * address: string - address of a store
 * city: string - city in which a store is located
 */
@Parcelize
data class Store(
        var id: String = "",
        val name: String = "",
        val address: String = "",
        val email: String = "",
        val phoneNumber: String = "",
        val mobileNumber: String = "",
        val city: String = "") : Parcelable

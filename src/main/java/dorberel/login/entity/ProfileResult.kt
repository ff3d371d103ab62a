/*
 * Gson-mapped user profile. The four annotated fields read capitalised JSON keys, while countryId,
 * countryIcon and role use their own names or keep their defaults.
 */
package dorberel.login.entity

import com.google.gson.annotations.SerializedName

class ProfileResult {
    @SerializedName("Name")
    var name: String = ""

    @SerializedName("CompanyName")
    var companyName: String = ""

    @SerializedName("Country")
    var country: String = ""

    @SerializedName("Email")
    var email: String = ""

    var countryId: Int = 0

    var countryIcon: String = ""

    var role:String = ""
}

/*
 * Gson-mapped login response holding two nullable tokens, which stay null when their JSON fields
 * are absent.
 */
package dorberel.login.entity

import com.google.gson.annotations.SerializedName

class ConcedoLoginResult {
    @SerializedName("ConcedoToken")
    var concedoToken: String? = null

    @SerializedName("RefreshToken")
    var refreshToken: String? = null
}

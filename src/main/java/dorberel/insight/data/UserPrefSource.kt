package dorberel.insight.data

import dorberel.common.prefs.UserPreferences

/**
 * Data source that loads the data from [UserPreferences].
 */
class UserPrefSource(val userPref: UserPreferences) {
    /**
     * Logged in means only that a token is stored; the token is not validated here.
     */
    fun isLoggedIn(): Boolean = userPref.hasConcedoToken()
}

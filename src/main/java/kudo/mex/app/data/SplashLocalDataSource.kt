/*
 * Reads splash login state from the stored concedo token.
 */
package kudo.mex.app.data

import com.auth0.android.jwt.JWT
import dorberel.common.prefs.UserPreferences

open class SplashLocalDataSource(open val mUserPref: UserPreferences) {
    open fun isLoggedIn(): Boolean {
        return mUserPref.hasConcedoToken()
    }

    open fun isTokenExpired(): Boolean {
        // Zero leeway: the token is expired as soon as its exp time has passed.
        return JWT(mUserPref.concedoToken).isExpired(0)
    }
}

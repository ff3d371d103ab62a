/*
 * Passes the login and token-expiry checks straight to the local data source, returning its
 * answers unchanged.
 */
package kudo.mex.app.data

open class SplashRepository(
        open val splashLocalDataSource: SplashLocalDataSource,
        splashRemoteDataSource: SplashRemoteDataSource
) {

    open fun isLoggedIn(): Boolean {
        return splashLocalDataSource.isLoggedIn()
    }

    open fun isTokenExpired(): Boolean {
        return splashLocalDataSource.isTokenExpired()
    }
}

package kudo.mex.app.features.splash

import kudo.mex.app.data.SplashRepository
import dorberel.base.view.BaseViewModel

/**
 * Answers the splash screen's login and session-expiry questions by delegating both to
 * SplashRepository; all members are open for overriding.
 */
open class SplashViewModel(private val mRepository: SplashRepository)
    : BaseViewModel() {

    open fun getRepository() = mRepository

    open fun isLoggedIn(): Boolean = getRepository().isLoggedIn()

    open fun isSessionTimedOut(): Boolean = getRepository().isTokenExpired()

}

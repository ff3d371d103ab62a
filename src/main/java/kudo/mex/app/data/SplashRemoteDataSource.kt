/*
 * Keeps a LoginRemoteSource given at construction and declares no methods.
 */
package kudo.mex.app.data

import dorberel.login.remote.LoginRemoteSource

open class SplashRemoteDataSource(private val mMexRest: LoginRemoteSource) {
}

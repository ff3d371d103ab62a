/*
 * Adds a bearer Authorization header with the stored Concedo token to each request passing through
 * the OkHttp chain. The token is read afresh on every request.
 */
package kudo.mex.app.api

import kudo.mobile.app.ui.log.KudoLog
import dorberel.common.prefs.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response

class ConcedoAuthInterceptor (private val pref: UserPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Grab the request and change it.
        var concedoToken: String? = null

        // An IllegalArgumentException from the preferences is logged, and the request proceeds
        // without an Authorization header.
        try {
            concedoToken = pref.concedoToken
        } catch (e: IllegalArgumentException) {
            KudoLog.logInfo(e.message)
        }

        val builder = chain.request().newBuilder()
        if (concedoToken != null) {
            builder.addHeader("Authorization", "Bearer $concedoToken")
        }

        return chain.proceed(builder.build())
    }
}

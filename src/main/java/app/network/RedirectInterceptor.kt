package app.network

import app.logging.Scribe
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

class RedirectInterceptor(private val whitelistedHosts: Set<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The request is sent first; at most one redirect is followed here.
        val response = chain.proceed(originalRequest)

        if (response.isRedirect) {
            // Means that it is a redirect (301, 302 etc.)
            val locationHeader = response.header("Location")
            // A relative Location makes URL(it) throw MalformedURLException, which propagates.
            val newLocation = locationHeader?.let { URL(it) }
            // Both the original and the target host must be in the set; otherwise the redirect
            // response itself is returned.
            if (newLocation != null && whitelistedHosts.contains(originalRequest.url().host()) && whitelistedHosts.contains(newLocation.host)) {
                val newRequest = chain.request().newBuilder()
                    .url(newLocation)
                    .build()
                // The redirect's own body is closed first, so its connection is freed for the
                // next request. The followed response is returned as is, so a further redirect
                // reaches the caller.
                response.close()
                return chain.proceed(newRequest)
            } else {
                Scribe.log(
                    tag = "RedirectInterceptor",
                    message = "Can not redirect to ${newLocation?.host}. " +
                              "The host is not whitelisted. Original url is ${originalRequest.url()}",
                    throwable = null
                )
            }
        }

        return response
    }

}

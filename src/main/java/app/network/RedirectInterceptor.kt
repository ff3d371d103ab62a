package app.network

import app.logging.Scribe
import java.net.URL
import s.g0
import s.z

class RedirectInterceptor(private val whitelistedHosts: Set<String>) : z {
    override fun a(chain: z.a): g0 {
        val originalRequest = chain.c()
        // The request is sent first; at most one redirect is followed here.
        val response = chain.a(originalRequest)

        if (response.s()) {
            // Means that it is a redirect (301, 302 etc.)
            val locationHeader = g0.p(response, "Location", null, 2, null)
            // A relative Location makes URL(it) throw MalformedURLException, which propagates.
            val newLocation = locationHeader?.let { URL(it) }
            // Both the original and the target host must be in the set; otherwise the redirect
            // response itself is returned.
            if (newLocation != null && whitelistedHosts.contains(originalRequest.k().i()) && whitelistedHosts.contains(newLocation.host)) {
                val newRequest = chain.c().i()
                    .i(newLocation)
                    .b()
                // The followed response is returned as is, so a further redirect reaches the
                // caller.
                return chain.a(newRequest)
            } else {
                Scribe.log(
                    componentName = "RedirectInterceptor",
                    message = "Can not redirect to ${newLocation?.host}. " +
                              "The host is not whitelisted. Original url is ${originalRequest.k()}"
                )
            }
        }

        return response
    }

}

package app.network

import android.os.Build
import app.experiments.storage.StorageProvider
import app.logging.Scribe
import java.net.URI
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import o.t.e0
import s.c0
import s.r_2
import t.u
import t.z.b.k_2

class RetrofitApiBuilder(private val executor: ExecutorService? = null) : ApiBuilder {
    override fun <T> createApi(url: String, service: Class<T>, withHeaders: Boolean, withGzip: Boolean): T {
        val builder = c0.a().apply {
            e(60L, TimeUnit.SECONDS)
            Q(60L, TimeUnit.SECONDS)
            O(60L, TimeUnit.SECONDS)
            h(false)
            i(false)

            // URI(url) throws URISyntaxException for a malformed url before any client is built;
            // only its host is passed on for redirects.
            a(RedirectInterceptor(e0.a(URI(url).host)))

            // Gzip is added only on request, after the redirect interceptor.
            if (withGzip) {
                a(GzipInterceptor())
            }
            // attachTlsSocketFactory is applied only below Lollipop and leaves the builder
            // unchanged if setup fails.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                attachTlsSocketFactory()
            }

            if (Scribe.isDebugEnabled) {
                a(
                    s.l0.a().apply {
                        c(s.l0.a.a_2.BODY)
                    }
                )
            }

            // Without an executor the builder keeps its defaults.
            executor?.let {
                g(r_2(it))
            }
        }.b()

        return u.b()
            .apply {
                g(builder)
                c(url)
                if (withHeaders) {
                    b(k_2.f())
                }
                b(t.z.a.a.g(StorageProvider.storage))
            }.e().b(service)
    }
}

/*
 * Builds a Retrofit client for a service interface, and each call creates its own OkHttpClient.
 * Automatic redirects are off, so only RedirectInterceptor follows them, and only to the base
 * URL's host. Gzip, TLS setup on older Android and body logging in debug builds are added when
 * they apply.
 */
package app.network

import android.os.Build
import app.experiments.storage.GsonProvider
import app.logging.Scribe
import java.net.URI
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitApiBuilder(private val executor: ExecutorService? = null) : ApiBuilder {
    override fun <T> createApi(url: String, service: Class<T>, withHeaders: Boolean, withGzip: Boolean): T {
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            followRedirects(false)
            followSslRedirects(false)

            addInterceptor(RedirectInterceptor(setOf(URI(url).host)))

            // Added after RedirectInterceptor, so a followed redirect is compressed again. The
            // logger, added later still, sees the compressed body.
            if (withGzip) {
                addInterceptor(GzipInterceptor())
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                attachTlsSocketFactory()
            }

            if (Scribe.isDebugEnabled()) {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
            }

            // With an executor, OkHttp runs enqueued calls on it instead of its own pool.
            executor?.let {
                dispatcher(Dispatcher(it))
            }
        }.build()

        return Retrofit.Builder()
            .apply {
                client(builder)
                // The app's setting "kudo.backend" points the SDK at a server on this machine.
                baseUrl(System.getProperty("kudo.backend") ?: url)
                // Retrofit tries converters in order, so String responses are read as plain text
                // before Gson is consulted.
                if (withHeaders) {
                    addConverterFactory(ScalarsConverterFactory.create())
                }
                addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            }.build().create(service)
    }
}

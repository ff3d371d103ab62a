/*
 * Gives an OkHttp builder a socket factory that turns on newer TLS versions, paired with the
 * platform's default X509 trust manager. createTrustManager finds that trust manager.
 * attachTlsSocketFactory leaves the builder unchanged if none is found or if setup throws one of
 * the caught exceptions.
 */
package app.network

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

internal fun OkHttpClient.Builder.attachTlsSocketFactory(): OkHttpClient.Builder {
    try {
        val trustManager = createTrustManager()
        if (trustManager != null) {
            val sslContext = SSLContext.getInstance("TLS")

            // Null arguments select the default key managers, trust managers and random source.
            sslContext.init(null, null, null)
            val sslSocketFactory = sslContext.socketFactory

            sslSocketFactory(
                TlsSocketFactory(sslSocketFactory),
                trustManager
            )
        }
    } catch (e: KeyManagementException) {
    } catch (e: IllegalStateException) {
    } catch (e: NoSuchAlgorithmException) {
    }

    return this
}

internal fun createTrustManager(): X509TrustManager? {
    try {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            init(null as KeyStore?)

            val trustManagers = trustManagers
            // Only a single X509 trust manager is accepted; any other result returns null.
            if (trustManagers != null && trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                return trustManagers[0] as X509TrustManager
            }
        }
    } catch (e: NoSuchAlgorithmException) {
    } catch (e: KeyStoreException) {
    }
    return null
}

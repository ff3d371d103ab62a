/*
 * Compresses outgoing request bodies with gzip before OkHttp sends them. intercept chooses which
 * requests to rewrite and swaps in a GzipRequestBody, which streams the original bytes through a
 * gzip sink as OkHttp writes them.
 */
package app.network

import android.net.TrafficStats
import okio.BufferedSink
import okio.GzipSink
import okio.Okio
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

class GzipInterceptor : Interceptor {
    private fun gzipBody(body: RequestBody): RequestBody {
        return GzipRequestBody(body)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBody = originalRequest.body()

        // Requests with no body, or with a Content-Encoding already set, are sent unchanged, so a
        // body is never compressed twice.
        return if (requestBody != null && originalRequest.header("Content-Encoding") == null) {
            TrafficStats.setThreadStatsTag(10000)
            val compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzipBody(requestBody))
                .build()

            chain.proceed(compressedRequest)
        } else {
            chain.proceed(originalRequest)
        }

    }

    private class GzipRequestBody(private val body: RequestBody) : RequestBody() {
        override fun contentType(): MediaType? {
            return body.contentType()
        }

        /**
         * Returning -1 makes OkHttp send the body with chunked transfer encoding instead of a
         * Content-Length.
         */
        override fun contentLength(): Long {
            // We don't know the compressed length in advance!
            return -1
        }

        override fun writeTo(sink: BufferedSink) {
            val gzipSink = Okio.buffer(GzipSink(sink))
            body.writeTo(gzipSink)
            // Closing writes the gzip trailer; without it the server receives a truncated stream.
            gzipSink.close()
        }
    }
}

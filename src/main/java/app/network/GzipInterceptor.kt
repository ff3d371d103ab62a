package app.network

import android.net.TrafficStats
import okio.BufferedSink
import okio.GzipSink
import okio.Okio
import s.a0
import s.f0
import s.g0
import s.z

class GzipInterceptor : z {
    private fun gzipBody(body: f0): f0 {
        return GzipRequestBody(body)
    }

    override fun a(chain: z.a): g0 {
        val originalRequest = chain.c()
        val requestBody = originalRequest.a()

        // Skips bodiless requests and those already carrying Content-Encoding, so a body is never
        // compressed twice.
        return if (requestBody != null && originalRequest.d("Content-Encoding") == null) {
            TrafficStats.setThreadStatsTag(10000)
            val compressedRequest = originalRequest.i()
                .c("Content-Encoding", "gzip")
                .e(originalRequest.h(), gzipBody(requestBody))
                .b()

            chain.a(compressedRequest)
        } else {
            chain.a(originalRequest)
        }

    }

    /**
     * Keeps the original media type but reports length -1, so the size is not fixed before
     * sending.
     */
    private class GzipRequestBody(private val body: f0) : f0() {
        override fun b(): a0? {
            return body.b()
        }

        override fun a(): Long {
            // We don't know the compressed length in advance!
            return -1
        }

        override fun h(sink: BufferedSink) {
            val gzipSink = Okio.buffer(GzipSink(sink))
            body.h(gzipSink)
            // Closing writes the gzip trailer; without it the compressed stream is incomplete.
            gzipSink.close()
        }
    }
}

/*
 * Retrofit callback that resends a call on network failure or a retryable server status until
 * maxRetries attempts have failed. The same instance is enqueued on every clone, so attempts
 * counts across all tries. Each chain ends in onSuccess or onError.
 */
package app.network

import app.logging.Scribe
import java.net.HttpURLConnection
import kotlin.math.pow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RetryCallback<T>(private val scheduler: NetworkScheduler,
                                private val maxRetries: Int,
                                private val retryDelayMs: Long,
                                private val retryableStatusCodes: ArrayList<Int> = arrayListOf(
                                        HttpURLConnection.HTTP_CLIENT_TIMEOUT,
                                        HttpURLConnection.HTTP_INTERNAL_ERROR,
                                        HttpURLConnection.HTTP_BAD_GATEWAY,
                                        HttpURLConnection.HTTP_UNAVAILABLE,
                                        HttpURLConnection.HTTP_GATEWAY_TIMEOUT))
    : Callback<T> {
    private var attempts: Int = 0

    override fun onResponse(call: Call<T>, response: Response<T>) {
        Scribe.info("McD returned http code: ${response.code()}")
        if (response.isSuccessful) {
            onSuccess(response)
        } else if (retryableStatusCodes.contains(response.code())) {
            onFailure(call, null)
        } else {
            onError(null)
        }
    }

    override fun onFailure(call: Call<T>, e: Throwable?) {
        attempts++

        if (attempts < maxRetries) {
            // Exponential backoff: retryDelayMs, 2 * retryDelayMs, 4 * retryDelayMs, ...
            val timeInterval = retryDelayMs * 2.0.pow(Math.max(0, attempts - 1))
            scheduler.postDelayed({ retry(call) }, timeInterval.toLong())
        } else {
            onError(e)
        }
    }

    private fun retry(call: Call<T>) {
        // A Retrofit call can run only once, so a fresh clone is sent.
        call.clone().enqueue(this)
    }

    abstract fun onError(throwable: Throwable?)

    abstract fun onSuccess(response: Response<T>)
}

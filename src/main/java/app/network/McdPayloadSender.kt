/*
 * Uploads one encoded batch and reports the outcome through onFinish. send builds a Retrofit call
 * with createCall and enqueues it with a RetryCallback that schedules retries on the network
 * scheduler. The callback's final success or error becomes a NetworkResponse.
 */
package app.network

import app.logging.Scribe
import app.model.Batch
import app.scribe.ScribeConfig
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response

internal class McdPayloadSender(private val sdkStorage: ScribeConfig,
                       private val networkScheduler: NetworkScheduler,
                       private val mcdApiBuilder: McdApiProvider,
                       private val maxRetries: Int,
                       private val retryDelayMs: Long)
    : PayloadSender {

    /**
     * Resolved once, on the first send, so this sender reuses one client and endpoint even though
     * the provider builds a new one on each read.
     */
    private val apiLazy by lazy {
        mcdApiBuilder.api
    }

    private val mediaTypeLazy by lazy {
        MediaType.get("application/octet-stream")
    }

    private fun createCall(payload: ByteArray, batch: Batch): Call<String> {
        // The whole array is sent as it is. Headers are read from storage on every call, so a
        // changed push token applies to the next batch.
        val body = RequestBody.create(mediaTypeLazy, payload, 0, payload.size)
        return apiLazy.sendData(
                sdkStorage.getPushToken(),
                sdkStorage.getUserAgent(),
                batch.uuid,
                batch.events.size,
                batch.timestamp,
                body
        )
    }

    override fun send(payload: ByteArray, batch: Batch, onFinish: (NetworkResponse) -> Unit) {
        try {
            val call = createCall(payload, batch)
            call.enqueue(object : RetryCallback<String>(networkScheduler, maxRetries, retryDelayMs) {
                override fun onSuccess(response: Response<String>) {
                    onFinish(NetworkResponse(true, response.body()))
                }

                override fun onError(throwable: Throwable?) {
                    onFinish(NetworkResponse(false))
                }
            })
        } catch (e: IOException) {
            Scribe.warn("MCD", "Mcd returns error", e)
            onFinish(NetworkResponse(false))
        }
    }

}

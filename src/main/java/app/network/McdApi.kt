/*
 * Retrofit declaration of the batch upload call: the payload goes as the raw body, and batch
 * metadata goes in request headers.
 */
package app.network

import java.util.UUID
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface McdApi {
    /**
     * The leading slash resolves this path against the base URL's host root.
     */
    @POST("/v2/track")
    fun sendData(@Header("x-token")
                 xToken: String?,
                 @Header("User-Agent") userAgent: String,
                 @Header("x-batchId") batchId: UUID,
                 @Header("X-EVENT-COUNT")size: Int,
                 @Header("x-batch-timestamp") timestamp: Long,
                 @Body body: RequestBody) : Call<String>
}

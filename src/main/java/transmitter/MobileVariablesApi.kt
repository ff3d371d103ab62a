/*
 * Retrofit declaration of the authorized variables endpoint: a POST that sends the session header,
 * an If-None-Match etag and the parameters as body, and returns a list of name-to-data maps whose
 * values may be null.
 */
package transmitter

import com.pridatro.scribe.internal.experiments.v2.VariableData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MobileVariablesApi {

    @POST("/x-transmitter/v2/scribesdk-android/mobileVariables/")
    fun getVariables(
        @Header(value = "X-MTS-SSID") ssid: String?,
        @Header(value = "If-None-Match") etag: String?,
        @Body params: TransmitterParameters
    ): Call<List<Map<String, VariableData?>>>
}

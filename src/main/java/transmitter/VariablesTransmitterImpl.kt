/*
 * Fetches variables synchronously. The endpoint is chosen by push token: the onboarding API when
 * the token is blank, otherwise the mobile API with session and etag headers. The list of maps in
 * a successful body is merged into one map and the ETag header is kept. A network exception sets
 * httpCode to -1, and any other failure returns an empty map.
 */
package transmitter

import app.logging.Scribe
import app.scribe.ScribeConfig
import com.pridatro.scribe.internal.experiments.v2.VariableData
import com.pridatro.scribe.internal.experiments.v2.VariablesResponse

internal class VariablesTransmitterImpl(
    private val builder: TransmitterApiProvider,
    private val sdkStorage: ScribeConfig
) : VariablesTransmitter {

    /**
     * Both APIs are built once, on first use.
     */
    private val transmitterApi: MobileVariablesApi by lazy { builder.getMobileApi() }
    private val onboardingApi: OnboardingVariablesApi by lazy { builder.getOnboardingApi() }

    override fun getVariables(params: TransmitterParameters, etag: String?): VariablesResponse {
        val response = VariablesResponse()
        Scribe.debug("Transmitter request: $params")
        // An empty name list returns without calling the network, leaving httpCode unset.
        if (params.variables.isEmpty()) {
            return response
        }
        val pushToken = sdkStorage.getPushToken()
        val variables = if (pushToken.isNullOrBlank()) {
            // The onboarding path ignores the etag.
            onboardingApi.getVariables(params)
        } else {
            transmitterApi.getVariables(
                ssid = sdkStorage.getPushToken()!!,
                etag = etag,
                params = params
            )
        }
        try {
            val httpResponse = variables.execute()
            Scribe.info("Transmitter http response code: ${httpResponse.code()}")
            response.httpCode = httpResponse.code()

            // Retrofit counts only 2xx as successful, so a 304 or an error status leaves the map
            // empty and the etag unset.
            if (httpResponse.isSuccessful && httpResponse.body() != null) {
                val maps = httpResponse.body()!!
                val tmp = HashMap<String, VariableData>()
                for (map in maps) {
                    // Null values are dropped; when maps repeat a key, the later map wins.
                    tmp.putAll(map
                        .filter { it.value != null }
                        .map { it.key to it.value!! }
                        .toMap())
                }
                response.variableDataMap = tmp
                response.etag = httpResponse.headers().get("ETag")
            }
        } catch (e: Exception) {
            Scribe.warn(
                "VARS",
                "Transmitter network error",
                e
            )
            // -1 marks a request that threw, as distinct from any HTTP status.
            response.httpCode = -1
        }
        return response
    }

}

/*
 * Retrofit declaration of the onboarding variables endpoint, which sends only the parameters body,
 * without session or etag headers.
 */
package transmitter

import com.pridatro.scribe.internal.experiments.v2.VariableData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OnboardingVariablesApi {
    /**
     * The response has the same shape as the mobile endpoint, so both are merged the same way.
     */
    @POST("/x-transmitter/v2/scribesdk-android/onboardingVariables/")
    fun getVariables(@Body params: TransmitterParameters): Call<List<Map<String, VariableData?>>>
}

/*
 * Builds each variables API through ApiBuilder: the mobile API against the secure transmitter
 * endpoint and the onboarding API against the insecure one, both read from config at call time.
 */
package transmitter

import app.network.ApiBuilder
import app.scribe.ScribeConfig

internal class TransmitterApiProviderImpl(
    private val apiBuilder: ApiBuilder,
    private val storage: ScribeConfig
) : TransmitterApiProvider {

    override fun getMobileApi(): MobileVariablesApi {
        // Each call builds a new API instance; VariablesTransmitterImpl caches its own instances
        // lazily.
        return apiBuilder.createApi(storage.getTransmitterSecureEndPoint(), MobileVariablesApi::class.java)
    }

    override fun getOnboardingApi(): OnboardingVariablesApi {
        return apiBuilder.createApi(storage.getTransmitterInSecureEndPoint(), OnboardingVariablesApi::class.java)
    }

}

/*
 * Supplies the two Retrofit variable APIs.
 */
package transmitter

interface TransmitterApiProvider {
    fun getMobileApi(): MobileVariablesApi
    fun getOnboardingApi(): OnboardingVariablesApi
}

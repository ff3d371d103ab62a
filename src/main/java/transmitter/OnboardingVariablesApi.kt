package transmitter

import com.pridatro.scribe.internal.experiments.v2.VariableData
import t.a0.a
import t.a0.o_2
import t.d

/**
 * Used when there is no push token; it sends no session id or etag header.
 */
interface OnboardingVariablesApi {
    @o_2("/x-transmitter/v2/scribesdk-android/onboardingVariables/")
    fun getVariables(@a params: TransmitterParameters): d<List<Map<String, VariableData?>>>
}

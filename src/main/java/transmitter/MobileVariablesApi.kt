package transmitter

import com.pridatro.scribe.internal.experiments.v2.VariableData
import t.a0.a
import t.a0.i_2
import t.a0.o_2
import t.d

/**
 * Sends the push token as X-MTS-SSID and the stored etag as If-None-Match.
 */
interface MobileVariablesApi {

    @o_2("/x-transmitter/v2/scribesdk-android/mobileVariables/")
    fun getVariables(
        @i_2(value = "X-MTS-SSID") ssid: String?,
        @i_2(value = "If-None-Match") etag: String?,
        @a params: TransmitterParameters
    ): d<List<Map<String, VariableData?>>>
}

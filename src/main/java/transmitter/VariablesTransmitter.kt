/*
 * Fetches variable data for the given names and etag, and returns it as a VariablesResponse.
 */
package transmitter

import com.pridatro.scribe.internal.experiments.v2.VariablesResponse

interface VariablesTransmitter {
    fun getVariables(
        params: TransmitterParameters,
        etag: String?
    ): VariablesResponse
}

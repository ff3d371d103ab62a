package transmitter

import i.a.b.b0.a
import i.a.b.b0.c
import i.a.b.w
import java.io.IOException

/**
 * Writes the variable names under "var", then each attribute under its own key, in map order.
 */
internal class TransmitterParametersAdapter : w<TransmitterParameters>() {

    @Throws(IOException::class)
    override fun d(out: c, value: TransmitterParameters) {
        out.c()
        out.e()
        out.s("var")
        out.c()
        value.variables.forEach { variable -> out.I(variable) }
        out.j()
        for ((key, attribute) in value.attributes) {
            // Blank attributes are skipped, so {"city": " "} adds nothing to the body.
            if (attribute.isNotBlank()) {
                out.s(key).I(attribute)
            }
        }
        out.k()
        out.j()
    }

    // Deserialization is not supported.
    override fun b(reader: a?): TransmitterParameters? = null

}

/*
 * Gson adapter that serializes TransmitterParameters as a one-element array holding a single
 * object. For variables [a, b] and attributes {os: android, city: ""}, it writes
 * [{"var":["a","b"],"os":"android"}]. Reading always yields null.
 */
package transmitter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.TypeAdapter
import java.io.IOException

internal class TransmitterParametersAdapter : TypeAdapter<TransmitterParameters>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: TransmitterParameters) {
        out.beginArray()
        out.beginObject()
        out.name("var")
        out.beginArray()
        value.variables.forEach { variable -> out.value(variable) }
        out.endArray()
        for ((key, attribute) in value.attributes) {
            // Blank attribute values are left out entirely rather than written as empty strings.
            if (attribute.isNotBlank()) {
                out.name(key).value(attribute)
            }
        }
        out.endObject()
        out.endArray()
    }

    // Deserialization is not supported.
    override fun read(reader: JsonReader?): TransmitterParameters? = null

}

/*
 * Reads the "options" object from a JSON string and builds ControlParameters from it. Each key
 * that is absent or not positive falls back to its default. Blank input returns without calling
 * the callback. Malformed JSON or a missing "options" object is logged instead, and the callback
 * is skipped.
 */
package scribe.config

import org.json.JSONObject
import app.logging.Scribe
import java.util.concurrent.TimeUnit

internal class JsonConfigParser : ConfigParser {

    override fun parse(json: String, onSuccess: (ControlParameters) -> Unit) {
        if (json.isBlank()) {
            return
        }

        try {
            JSONObject(json).getJSONObject("options").let { options ->
                parseControlParameters(options).let(onSuccess)
            }
        } catch (e: Exception) {
            Scribe.log("ScribeSDK", "Error on parsing options from json", e)
        }
    }

    private fun parseControlParameters(options: JSONObject): ControlParameters {
        val default = ControlParameters()
        return ControlParameters(
                pingInterval = options.readPositiveLongMillis("ping_interval") ?: default.pingInterval,
                batchInterval = options.readPositiveLongMillis("batch_interval") ?: default.batchInterval,
                transmitterInterval = options.readPositiveLongMillis("transmitter_interval") ?: default.transmitterInterval,
                batchSize = options.readPositiveInt("batch_max_size") ?: default.batchSize
        )
    }

    private fun JSONObject.readPositiveInt(key: String): Int? {
        // The count is used as read, with no unit conversion. Zero or a negative value gives null,
        // so the default of 1000 applies.
        return if (has(key)) getInt(key).takeIf { it > 0 } else null
    }

    private fun JSONObject.readPositiveLongMillis(key: String): Long? {
        // Values are read as seconds and converted, e.g. 30 becomes 30000. A value that cannot be
        // read as a number throws, which the catch in parse turns into a logged failure for the
        // whole object, not just this key.
        return if (has(key)) getLong(key).takeIf { it > 0 }?.let { TimeUnit.SECONDS.toMillis(it) } else null
    }
}

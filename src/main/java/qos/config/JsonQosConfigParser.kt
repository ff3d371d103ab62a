/*
 * Turns a JSON string into event-name and level pairs by reading each key of the top-level "qos"
 * object and mapping its integer to a QosLevel by enum position; null, blank or malformed input
 * yields null.
 */
package qos.config

import app.logging.Scribe
import org.json.JSONObject

/**
 * Parses a json object of the format:
 *
 * {
 *     "qos": {
 *
 *     }
 * }
 */
internal class JsonQosConfigParser : QosConfigParser {

    @Suppress("TooGenericExceptionCaught")
    override fun parse(fromConfig: String?) =
        when {
            fromConfig == null || fromConfig.isBlank() -> null
            else -> {
                val config = mutableListOf<Pair<String, QosLevel>>()
                try {
                    val qosRaw = JSONObject(fromConfig).getJSONObject("qos")
                    val keys = qosRaw.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // An integer outside 0 to 4 throws here, which makes the whole parse
                        // return null.
                        val level = QosLevel.values()[qosRaw.getInt(key)]
                        config.add(Pair(key, level))
                    }
                    config
                } catch (e: Exception) {
                    Scribe.log("MCD", "Exception parsing qos", e, true)
                    null
                }
            }
        }
}

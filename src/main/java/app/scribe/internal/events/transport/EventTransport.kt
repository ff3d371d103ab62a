package app.scribe.internal.events.transport

import app.logging.StringIndex
import app.model.Event
import app.transport.EventEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Encodes a batch as UTF-8 JSON: every name, key and value once in "strings", and each event as
 * [name index, time, [key index, value index, ...]].
 */
internal class EventTransport : EventEncoder {
    override fun encode(pushToken: String?, events: List<Event>): ByteArray {
        val strings = StringIndex()
        val encoded = JSONArray()
        for (event in events) {
            val attributes = JSONArray()
            for ((key, value) in event.attributes) {
                attributes.put(strings.getOrAdd(key)).put(strings.getOrAdd(value))
            }
            encoded.put(JSONArray().put(strings.getOrAdd(event.name)).put(event.time).put(attributes))
        }
        return JSONObject().put("strings", JSONArray(strings.getValues())).put("events", encoded)
            .toString().toByteArray(Charsets.UTF_8)
    }
}

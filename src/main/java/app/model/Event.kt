/*
 * Holds one named, timestamped event and its string attributes, and the getters return the fields
 * unchanged.
 */
package app.model

internal data class Event(
    val name: String,
    val time: Long,
    var attributes: Map<String, String>
) {

    fun getEventName(): String {
        return name
    }

    fun getTimestamp(): Long {
        return time
    }

    fun getAttributeMap(): Map<String, String>{
        return attributes
    }
}

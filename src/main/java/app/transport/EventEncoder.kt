/*
 * Declares turning an optional push token and a list of events into bytes, possibly throwing
 * IOException.
 */
package app.transport

import app.model.Event
import java.io.IOException

internal interface EventEncoder {
    @Throws(IOException::class)
    fun encode(pushToken: String?, events: List<Event>): ByteArray
}

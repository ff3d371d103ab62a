package app.transport

import app.model.Event
import java.io.IOException

internal interface EventSender {
    /**
     * Callers must handle IOException; the returned bytes are left to the caller to interpret.
     */
    @Throws(IOException::class)
    fun send(uri: String?, events: List<Event>): ByteArray
}

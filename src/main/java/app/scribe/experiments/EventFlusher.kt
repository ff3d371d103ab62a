/*
 * A component that can be told to flush its pending events.
 */
package app.scribe.experiments

internal interface EventFlusher {

    fun flush()
}

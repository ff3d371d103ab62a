/*
 * Records a named event together with optional attributes.
 */
package app.dispatch

import app.scribe.AttributeBuilder

internal interface EventSink {
    fun sendEvent(eventName: String, params: AttributeBuilder?)
}

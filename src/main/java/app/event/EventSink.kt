/*
 * Registration point where an EventListener is attached to receive events.
 */
package app.event

interface EventSink {
  fun register(listener: EventListener)
}

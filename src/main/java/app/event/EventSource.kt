/*
 * Module-internal contract that hands out the EventSink used for listener registration.
 */
package app.event

internal interface EventSource {
  fun getSink(): EventSink
}

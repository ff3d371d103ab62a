/*
 * Callback contract through which a listener receives each delivered TrackEvent.
 */
package app.event

interface EventListener {
  fun onEvent(event: TrackEvent)
}

package app.event

/**
 * Receives each TrackEvent from an EventSink it was registered with.
 */
internal interface EventListener {
  fun onEvent(event: TrackEvent)
}

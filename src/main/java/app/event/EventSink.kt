package app.event

/**
 * Entry point for attaching an EventListener that takes TrackEvent values.
 */
internal interface EventSink {
  fun register(listener: EventListener)
}

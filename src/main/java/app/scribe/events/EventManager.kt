package app.scribe.events

import app.event.TrackEvent
import app.model.Batch
import app.model.Event

/**
 * Implemented by EventRecorder; the currently open batch is kept out of pending checks and send
 * results until it is closed.
 */
internal interface EventManager {

    /**
     * Most recent event passed to processTrackEvent, including ones the QoS check skips; null
     * until the first arrives.
     */
    val lastTrackEvent: TrackEvent?

    /**
     * Handles a received config message
     */
    fun onConfigReceived(config: String)

    fun hasPendingEvents(): Boolean

    /**
     * Returns oldest batch to send or null if there is no batches to send
     */
    fun getNextBatchToSend(): Batch?

    fun createLogEvent(logName: String, msg: String?, time: Long): Event?

    /**
     * Drop batch from storage
     */
    fun dropBatch(batchId: Long)

    fun processTrackEvent(trackEvent: TrackEvent)

    fun createPingEvent(): Event

    fun createBatch(): Batch
}

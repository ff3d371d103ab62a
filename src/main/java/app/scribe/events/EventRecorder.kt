/*
 * Records tracked events into storage in batches and hands those batches out for sending. Each
 * event name is prefixed, checked against its QoS level, and, if allowed, written into the current
 * batch, after which the registered listeners are told about it. A batch opens with a ping event
 * and holds at most batchSize entries, counting that ping. The volatile fields eventCount and
 * currentBatch are shared by the recording and sending paths. When a sender picks up or drops the
 * current batch, eventCount goes back to 0, so the next recorded event starts a fresh batch
 * instead of adding to the one being sent.
 */
package app.scribe.events

import app.event.EventListener
import app.event.EventSink
import app.event.TrackEvent
import app.logging.Scribe
import app.logging.TimeService
import app.model.Batch
import app.model.Event
import app.scribe.LogLevel
import app.scribe.ScribeConfig
import app.storage.EventStore
import qos.config.QosConfig
import qos.config.QosLevel
import scribe.attributes.AttributeBuilder
import scribe.attributes.AttributeProvider
import scribe.config.ConfigListener
import scribe.config.ControlParameters
import scribe.config.Loader
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

private const val EVENT_NAME_PING = "scribe.ping"
private const val EVENT_NAME_LOG_TAG = "logs"

internal class EventRecorder(
        private val sdkStorage: ScribeConfig,
        private val eventsStorage: EventStore,
        private val timeScribeTimeService: TimeService,
        private val environmentService: AttributeProvider,
        private val backendConfig: ConfigListener,
        private val qosReader: Loader<QosConfig>,
        private val controlParametersReader: Loader<ControlParameters>) :
        EventManager, EventSink {

    /**
     * For a client named x the prefix is "x.", so every qualified name starts with the client
     * name.
     */
    private val sdkPrefix
        get() = "${sdkStorage.getClientName()}."

    private fun qualifyName(name: String): String {
        return "$sdkPrefix$name"
    }

    /**
     * A log named "net" becomes "logs.net", and createLogEvent then qualifies it to
     * "<client>.logs.net".
     */
    private fun buildLogName(name: String) = "$EVENT_NAME_LOG_TAG.$name"
    private fun getQosLevel(name: String) = qosReader.load().levelFor(name)

    @Volatile
    override var lastTrackEvent: TrackEvent? = null

    @Volatile
    private var eventCount = 0

    /**
     * eventCount starts at 0, so the first recorded event calls startNewBatch and replaces this
     * placeholder.
     */
    @Volatile
    private var currentBatch: Batch =
            Batch(timestamp = timeScribeTimeService.getWallTimeMillis(), uuid = UUID.randomUUID()) // empty - never saved in storage

    private val listeners = CopyOnWriteArrayList<EventListener>()

    override fun onConfigReceived(config: String) {
        // The literal reply "OK" carries no config; any other string goes to the config listener.
        if (config == "OK") return
        backendConfig.onConfigChanged(config)
    }

    override fun hasPendingEvents(): Boolean {
        val batchId = eventsStorage.getOldestBatchId()
        // The current batch is still being filled, so on its own it does not count as pending.
        return batchId != null && batchId != currentBatch.id
    }

    override fun getNextBatchToSend(): Batch? {
        val candidateBatch = eventsStorage.getOldestBatch()
        if (candidateBatch?.id == currentBatch.id) {
            // this is the current batch, lets make sure we only send events up to this point
            if (candidateBatch.lastIndex == 0) {
                return null
            }
            // Resetting the count makes the next recordNewEvent open a new batch instead of adding
            // to the batch now being sent.
            eventCount = 0
            Scribe.debug("Next to send - current batch, ThreadId: ${Thread.currentThread().id}")
        }
        return candidateBatch
    }

    override fun createLogEvent(logName: String, msg: String?, time: Long): Event? {
        val name = buildLogName(logName)
        return if (shouldSend(name)) {
            val map = HashMap<String, String>()
            AttributeBuilder(map)
                    .setLogTag(msg)
            Event(name = qualifyName(name), attributes = map, time = time)
        } else {
            Scribe.debug("SKIPPED sending log event=$name")
            null
        }
    }

    override fun dropBatch(batchId: Long) {
        // Dropping the current batch also resets the count, so later events go into a new stored
        // batch.
        if (batchId == currentBatch.id) {
            eventCount = 0
            Scribe.debug("Drop current batch, ThreadId: ${Thread.currentThread().id}")
        }
        // only non-negative ids are deleted from storage
        if (batchId < 0) return
        eventsStorage.deleteBatch(batchId)
    }

    override fun processTrackEvent(trackEvent: TrackEvent) {
        Scribe.debug("processNewTrackEvent trackEvent=$trackEvent")
        // This is stored before the QoS check, so it also keeps events that are skipped.
        lastTrackEvent = trackEvent
        val name = buildTrackName(trackEvent.name)
        if (shouldSend(name)) {
            recordNewEvent(name, trackEvent.time, trackEvent.attributes)

            // Listeners hear only about events that passed the QoS check and were recorded.
            for (l in listeners) {
                l.onEvent(trackEvent)
            }
        } else {
            Scribe.debug("SKIPPED trackEvent=$trackEvent")
        }
    }

    override fun createPingEvent(): Event {
        val ping = Event(EVENT_NAME_PING, timeScribeTimeService.getWallTimeMillis(), environmentService.fallbackAttributes)

        // The check skips building the message string when debug logging is off.
        if (Scribe.isEnabled(LogLevel.DEBUG)) {
            Scribe.debug("Ping event: $ping")
        }
        return ping
    }

    /**
     * Unlike startNewBatch, this batch is built in memory and is not inserted into storage.
     */
    override fun createBatch(): Batch {
        return Batch(
                timestamp = timeScribeTimeService.getWallTimeMillis(),
                uuid = UUID.randomUUID(),
                events = listOf(createPingEvent()))
    }

    override fun register(listener: EventListener) {
        listeners.add(listener)
    }

    private fun buildTrackName(name: String) = "track.$name"

    private fun startNewBatch() {
        val batch = Batch(timestamp = timeScribeTimeService.getWallTimeMillis(), uuid = UUID.randomUUID())
        eventsStorage.insertBatch(batch)
        // The batch's id is read only after insertBatch. The ping fills the first slot, so the
        // count starts at 1.
        eventsStorage.insertEvent(createPingEvent(), batch.id!!)
        eventCount = 1
        currentBatch = batch
    }

    private fun recordNewEvent(name: String, time: Long, attributes: Map<String, String>) {
        val event = Event(qualifyName(name), time, HashMap(attributes))

        Scribe.debug("recordNewEvent: $event")
        // With batchSize 3: a count of 0 opens a new batch holding the ping, and the count goes
        // 1→2→3 over two events. On the next event, 4 > 3 opens another batch. So each batch holds
        // the ping plus batchSize−1 events.
        if (eventCount == 0 || eventCount + 1 > controlParametersReader.load().batchSize) {
            startNewBatch()
        }
        eventCount++
        eventsStorage.insertEvent(event, currentBatch.id!!)
    }

    /**
     * A name is sent only when its QoS level's value is at least that of QosLevel.Low.
     */
    private fun shouldSend(name: String) = getQosLevel(name).value >= QosLevel.Low.value
}

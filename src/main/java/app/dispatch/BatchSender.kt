/*
 * Sends stored event batches and crash logs over the network. processPending prepares the batch
 * stream and schedules a repeating task. While the device is connected, that task polls one batch,
 * attaches a location to its first event and posts the encoded payload to the network executor.
 * The scheduler is paused during each send and resumed from the response path, with a flag saying
 * whether more events wait. When there is nothing to send, a ping batch is built once the idle gap
 * passes pingInterval, and crash logs go out as a separate one-off batch.
 */
package app.dispatch

import android.util.Log
import app.logging.Scribe
import app.logging.TimeService
import app.model.Batch
import app.model.Event
import app.network.NetworkResponse
import app.network.NetworkScheduler
import app.network.PayloadSender
import app.scheduling.RepeatingTaskScheduler
import app.scribe.events.EventManager
import app.scribe.ScribeConfig
import app.transport.EventEncoder
import scribe.attributes.AttributeBuilder
import scribe.attributes.AttributeProvider
import scribe.config.ControlParameters
import scribe.config.Loader
import scribe.device.DeviceInfo
import java.util.UUID

internal class BatchSender(
    private val eventRepository: EventManager,
    private val timeService: TimeService,
    private val scribeScheduler: RepeatingTaskScheduler,
    private val networkExecutorService: NetworkScheduler,
    private val eventNetworkRequestManager: PayloadSender,
    private val eventEncoder: EventEncoder,
    private val sdkStorage: ScribeConfig,
    private val environmentService: AttributeProvider,
    private val androidHelper: DeviceInfo,
    private val controlParametersReader: Loader<ControlParameters>,
    private val batchStream: BatchStream
) : EventBatchProcessor {

    /**
     * Wall time of the last send attempt; 0 means none yet and forces a ping on the first idle
     * tick.
     */
    private var lastSendTime = 0L

    override fun processPending() {
        // Runs before scheduling, so the stream is set up for the client before the first poll.
        batchStream.initForClient(sdkStorage.getClientName())

        scribeScheduler.schedule {
            if (androidHelper.isConnected()) sendNextBatch()
        }
    }

    override fun sendCrashLog(crashEvent: Event, onFinish: ((Boolean) -> Unit)) {
        // Runs on the network executor and does not pause the repeating scheduler. Every outcome
        // reaches onFinish, with false for any throwable caught here.
        networkExecutorService.post {
            try {
                eventRepository.createPingEvent().run {
                    // The in-memory batch holds a fresh ping event followed by the crash event,
                    // stamped with the current wall time and a random uuid.
                    Batch(
                        timestamp = timeService.getWallTimeMillis(),
                        uuid = UUID.randomUUID(),
                        events = listOf(
                            this,
                            crashEvent
                        )
                    ).run {
                        Scribe.info("Sending crash log: $crashEvent")
                        val payload = eventEncoder.encode(sdkStorage.getPushToken(), events)
                        eventNetworkRequestManager.send(payload, this) { response: NetworkResponse ->
                            onFinish.invoke(response.isSuccess)
                            Scribe.info("sendCrashLog  " + if (response.isSuccess) "Success" else "False")
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.w("MCD", "The Error on sending crash: ", e)
                onFinish(false)
            }
        }
    }

    fun sendBatch(batch: Batch) {
        if (batch.events.isEmpty()) {
            return
        }

        // Set before the location check, so a batch held back for lack of a location still resets
        // the idle timer and delays the next ping.
        updateLastSendTime()

        // A false result leaves the batch in place, since it is not dropped here, and a later tick
        // may poll it again.
        if (!attachLocation(batch)) {
           Scribe.debug("Ping has no location. Skip sending the batch to next iteration.")
        } else {
            // Each pause() is matched by exactly one resume(): from the catch, from a failed
            // response, or from onBatchSent.
            scribeScheduler.pause()
            networkExecutorService.post {
                try {
                    Scribe.debug("Run processAndSend: batchId ${batch.id}; events: ${batch.events.size}")
                    val payload: ByteArray =
                        eventEncoder.encode(sdkStorage.getPushToken(), batch.events)
                    eventNetworkRequestManager.send(payload, batch) { response ->
                        handleNetworkResponse(response, batch)
                    }
                } catch (e: Throwable) {
                    Log.e("MCD", "processAndSend failed", e)
                    scribeScheduler.resume(false)
                }
            }
        }
    }

    private fun sendPingIfIdle() {
        // A ping is sent if nothing has been sent yet or the gap exceeds pingInterval. Both are
        // measured with the wall time.
        if (lastSendTime == 0L ||
            timeService.getWallTimeMillis() - lastSendTime > controlParametersReader.load().pingInterval
        ) {
            Scribe.debug("Inactive for long. So sending ping")
            sendBatch(eventRepository.createBatch())
        }
    }

    private fun attachLocation(batch: Batch): Boolean {
        // The first event is treated as the ping. sendBatch returns on empty events before calling
        // here, so index 0 exists.
        val ping = batch.events[0]
        Scribe.debug("Ping attributes: ${ping.attributes}")

        if (hasValidLocation(ping)) {
            return true
        }

        // Skip location for old ping events
        val timeNow = timeService.getWallTimeMillis()
        // Events older than 2 minutes (120000 ms) are sent without a location instead of waiting
        // for one.
        if (timeNow - ping.time > 2 * 60 * 1000) {
            return true
        }

        return environmentService.locationManager.getLocation()?.let {
            // The attributes are copied into a new map, edited through the builder and then
            // assigned back, so the event's old map is replaced rather than changed.
            val pingAttributes = AttributeBuilder(HashMap(ping.attributes))
            pingAttributes.setLocation(it.latitude, it.longitude)
            ping.attributes = pingAttributes.attributes
            true
        } ?: false
    }

    private fun hasValidLocation(ping: Event): Boolean {
        try {
            val locationAttribute = ping.attributes["loc"]
            if (locationAttribute != null) {
                val latLong = locationAttribute.split(",")
                // For example, "12.5,-3.1" passes and "0,0" and "5" fail. "x,1" throws
                // NumberFormatException, which is logged and read as false.
                if (latLong.size > 1 && (latLong[0].toDouble() != 0.0 || latLong[1].toDouble() != 0.0)) {
                    // has valid location coordinates
                    return true
                }
            }
        } catch (nfe: NumberFormatException) {
            Scribe.error("Wrong format of location attribute", nfe)
        }
        return false
    }

    private fun handleNetworkResponse(response: NetworkResponse, batch: Batch) {
        val thread = Thread.currentThread()
        Scribe.info("McD network responds on Thread: ${thread.name}")
        if (response.isSuccess) {
            // Schedule to complete the batch on the Scribe scheduler
            scribeScheduler.post {
                onBatchSent(batch, response)
            }
        } else {
            Scribe.log("MCD", "processAndSend failed", null)
            // On failure the batch is not dropped, and the scheduler resumes with false.
            scribeScheduler.resume(false)
        }
    }

    private fun onBatchSent(batch: Batch, response: NetworkResponse) {
        Scribe.info("processAndSend Success ${batch.events.size} events:\n")
        // Stays false if dropBatch or hasPendingEvents throws, so the scheduler then resumes with
        // false.
        var hasPending = false
        try {
            eventRepository.dropBatch(batch.id)
            hasPending = eventRepository.hasPendingEvents()
            val responsePayload = response.responsePayload
            if (!responsePayload.isNullOrBlank()) {
                eventRepository.onConfigReceived(responsePayload)
            }
        } catch (e: Exception) {
            Log.e("MCD", "onSuccessSent failed", e)
        } finally {
            scribeScheduler.resume(hasPending)
        }
    }

    private fun updateLastSendTime() {
        lastSendTime = timeService.getWallTimeMillis()
    }

    private fun sendNextBatch() {
        val batch: Batch? = batchStream.pollBatch(eventRepository)
        // A BatchLifetimeStream never returns an empty batch, but other streams may, so an empty
        // one is dropped here.
        if (batch == null || batch.isEmpty) {
            // No new events to send, so send a ping once the ping interval has passed.

            // Also drop the empty batch from the database
            batch?.let {
                Scribe.debug("Scheduler. Delete empty Batch. BatchId: ${batch.id}")
                eventRepository.dropBatch(batch.id)
            }

            sendPingIfIdle()
        } else {
            sendBatch(batch)
        }
    }
}

/*
 * Turns app calls into stored events and crash sends. Tracked events are stamped with the wall
 * time on the calling thread and handed to the event manager on the scheduler. Crashes become log
 * events that are sent at once through the batch processor.
 */
package app.dispatch

import app.event.TrackEvent
import app.logging.Scribe
import app.logging.TimeService
import app.scheduling.RepeatingTaskScheduler
import app.scribe.AttributeBuilder
import app.scribe.events.EventManager

internal class ScribeEventHandler(
    private val eventRepository: EventManager,
    private val eventScheduler: RepeatingTaskScheduler,
    private val timeService: TimeService,
    private val sendEventsProcessor: EventBatchProcessor
) : ScribeSink {

    override fun sendEvent(eventName: String, params: AttributeBuilder?) {
        // A fresh map is filled, so later changes to params do not reach the queued event.
        val map = HashMap<String, String>()
        if (params != null) {
            map.putAll(params.attributeMap)
        }
        val event = TrackEvent(eventName, map, timeService.getWallTimeMillis())
        eventScheduler.post {
            eventRepository.processTrackEvent(event)
        }
    }

    override fun submitCrash(message: String?, timeMs: Long, onFinish: ((Boolean) -> Unit)) {
        val crashEvent = eventRepository.createLogEvent("critical.appcrash", message, timeMs)
        // A null event means the crash is skipped, and onFinish still receives true.
        if (crashEvent == null) {
            onFinish(true)
            Scribe.debug("Skip this crash log")
        } else {
            sendEventsProcessor.sendCrashLog(crashEvent, onFinish)
        }
    }
}

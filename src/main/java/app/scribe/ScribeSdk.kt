/*
 * Implements ScribeClient by forwarding calls to the collaborators wired by ScribeFactory.
 * initialize runs at most once: it sets client type and staging, starts sessions, optionally
 * starts crash handling, processes pending batches, flushes variables, then records an "app.start"
 * event. The other setters write to config storage or the attribute provider, and trackEvent
 * passes events to the sink.
 */
package app.scribe

import app.event.EventSink
import app.logging.Scribe
import app.logging.TimeService
import app.crash.CrashManager
import scribe.attributes.AttributeProvider
import app.dispatch.EventBatchProcessor
import app.dispatch.ScribeSink
import app.scribe.experiments.EventFlusher
import app.scribe.experiments.VariableRegistry
import com.pridatro.scribe.internal.sessions.SessionIdProvider
import com.pridatro.scribe.internal.sessions.SessionManager
import java.util.concurrent.atomic.AtomicBoolean

class ScribeSdk internal constructor(
    private val sdkStorage: ScribeConfig,
    private val incomingEventsProcessor: ScribeSink,
    private val variablesManager: EventFlusher,
    private val timeSessionManager: SessionManager,
    private val environmentService: AttributeProvider,
    private val crashHandlingManager: CrashManager,
    private val sessionHolder: SessionIdProvider,
    private val timeService: TimeService,
    override val eventsProvider: EventSink,
    private val sendEventsProcessor: EventBatchProcessor,
    private val variablesKeeper: VariableRegistry
) : ScribeClient {

    /**
     * Set on the first initialize call and never reset.
     */
    private val initialized = AtomicBoolean()


    /**
     * The elapsed time since startTimeMillis is sent as "val". For example, a start of 1,000 and a
     * current reading of 1,250 give "250".
     */
    private fun trackAppStart(startTimeMillis: Long) {
        val duration = timeService.getElapsedMillis() - startTimeMillis
        val builder = AttributeBuilder().setLongValue(duration)
        trackEvent("app.start", builder)
    }

    override fun initialize(
        clientType: String,
        staging: Boolean,
        initCrashManager: Boolean,
        crashManagerDebug: Boolean
    ) {
        // Read before the guard, so the recorded app.start duration covers every initialization
        // step below.
        val startTime = timeService.getElapsedMillis()
        // Only the first caller proceeds. Later or concurrent calls return at once, even while the
        // first is still running.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        setClientType(clientType)
        sdkStorage.setStaging(staging)
        Scribe.info("Scribe initialized with ${if (staging) "stg" else "prd"}")
        timeSessionManager.initialize()

        if (initCrashManager) {
            crashHandlingManager.init(crashManagerDebug)
        }
        sendEventsProcessor.processPending()
        variablesManager.flush()
        trackAppStart(startTime)
    }

    /**
     * Returns null until the session manager reports it is initialized.
     */
    override val sessionId: String?
        get() = if (timeSessionManager.isInitialized) sessionHolder.getSessionId() else null

    override fun setUserId(userId: String) {
        environmentService.userInfo = UserInfo(userId)
    }

    override fun setPushToken(token: String?) {
        sdkStorage.setPushToken(token)
    }

    override fun setDeviceId(deviceId: String) {
        sdkStorage.setAdvertisingId(deviceId)
    }

    fun setClientType(clientType: String) {
        sdkStorage.setClientNameValue(clientType)
    }

    /**
     * Returns whatever the sink's sendEvent returns, and passes a null builder through unchanged.
     */
    override fun trackEvent(eventName: String, attributeBuilder: AttributeBuilder?) =
        incomingEventsProcessor.sendEvent(eventName, attributeBuilder)

}

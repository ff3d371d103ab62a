package com.pridatro.scribe.internal.sessions

import app.logging.Scribe
import app.logging.TaskRunner
import app.scribe.events.EventManager
import java.util.concurrent.Executor
import java.util.concurrent.Future

internal class SessionManagerImpl constructor(
    private val sessionStorage: SessionStorage,
    private val tickEventProvider: TickEventProvider,
    private val callbackListenerRegistrar: CallbackListenerRegistrar,
    private val workThreadExecutor: TaskRunner,
    private val mainThreadExecutor: Executor,
    private val appSessionFactory: SessionFactory
):SessionManager,
    LifecycleListener,
    SessionIdProvider {
    /**
     * The current session.
     */
    lateinit var currentSession: TimeSession
    lateinit var eventRepository: EventManager
    private var scheduledCheck: Future<*>? = null
    @Volatile override var isInitialized: Boolean = false
    /**
     * Whether the tracker has detected background or foreground state.
     */
    private var isForeground: Boolean = true

    /**
     * Makes [session] the current session with a refreshed start time, or replaces it with a new
     * session when it is missing or expired, then saves the current session.
     */
    private fun updateSession(
        session: TimeSession?,
        isInBackground: Boolean,
        isShouldSaveNow: Boolean = false
    ) {
        // A missing or expired session is replaced; otherwise the same id continues from now.
        currentSession = if (session == null || session.isExpired(isInBackground)) {
            appSessionFactory.createNewSession()
        } else {
            // Updating the current session.
            session.updateStartTrackTime()
            session
        }

        // Save the session.
        sessionStorage.save(currentSession, isShouldSaveNow)
        Scribe.info("Current session: $currentSession")
    }

    /**
     * Checks if a new session needs to be created based on the timestamp of the last event
     * relative to the current time. This method is called regularly by way of scheduled background
     * jobs.
     */
    private fun checkRegularly() {
        Scribe.info("SessionManager::checkRegularly")
        val session = currentSession
        if (isForeground) {
            val lastEvent = eventRepository.lastTrackEvent
            // In the foreground a newer tracked event moves the start time forward, never back, so
            // ongoing activity keeps the session alive.
            if (lastEvent != null && session.startTrackTime < lastEvent.time) {
                session.updateStartTrackTime(lastEvent.time)
            }
        }
        // With the factory limits, the background allows 30 minutes and the foreground 2 hours.
        if (session.isExpired(!isForeground)) {
            val newSession = appSessionFactory.createNewSession()
            sessionStorage.save(newSession, true)
            currentSession = newSession
        }
    }

    /**
     * Checks if a new session needs to be created when the backgrounded or foregrounded status
     * of the app changes.
     */
    private fun scheduleCheck(isInBackground: Boolean) {
        if (scheduledCheck?.isDone == false) {
            // cancel(false) lets an update already running finish; only a pending one is dropped.
            scheduledCheck?.cancel(false)
        }
        scheduledCheck = workThreadExecutor.submit {
            updateSession(currentSession, isInBackground, true)
        }
    }

    /**
     * Restore session from preference.
     */
    private fun restoreSession() {
        // A restored session is judged by the background limit, so one idle over 30 minutes is
        // replaced at launch.
        updateSession(sessionStorage.load(), true)
    }

    private fun startTickEvents() {
        Scribe.info("startTimeEventProvider!")
        tickEventProvider.start {
            // onReceive runs on the main thread, so the check is moved to the work thread.
            scheduledCheck = workThreadExecutor.submit(this::checkRegularly)
        }
    }

    /**
     * The lock and flag make repeated or concurrent calls return without restoring again.
     */
    @Synchronized override fun initialize() {
        if (isInitialized) return
        Scribe.info("SessionManager::initialize")
        restoreSession()
        // Observers must be added on the main thread, so callbacks may begin after this returns.
        mainThreadExecutor.execute {
            callbackListenerRegistrar.register(this)
        }
        // Ticks start after restore, because checkRegularly reads currentSession.
        startTickEvents()
        isInitialized = true
    }

    override fun onAppForegrounded() {
        Scribe.info("SessionManager::onAppForegrounded")
        // isForeground starts true, so the first foreground report after launch is ignored.
        if (isForeground) {
            return
        }
        isForeground = true
        // Passes true because the gap being judged was spent in the background.
        scheduleCheck(true)
    }

    override fun onAppBackgrounded() {
        Scribe.info("SessionManager::onAppBackgrounded")
        isForeground = false
        // Passes false because the time since the last update was spent in the foreground.
        scheduleCheck(false)
    }

    override fun getSessionId(): String {
        if (!isInitialized) {
            // Calling this first initializes on the caller's thread, including the restore.
            initialize()
        }
        return currentSession.state.id
    }
}

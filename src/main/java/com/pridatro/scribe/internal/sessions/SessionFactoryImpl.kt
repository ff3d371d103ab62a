/*
 * Creates TimeSession objects that share one TimeService and fixed inactivity limits.
 * createNewSession also builds an id and uses the current wall time as the start time.
 */
package com.pridatro.scribe.internal.sessions

import app.logging.Scribe
import app.logging.TimeService
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class SessionFactoryImpl(
    private val timeService: TimeService,
    private val sessionIdGenerator: SessionIdGenerator,
) : SessionFactory {
    /**
     * UTC and a fixed locale give the same prefix for the same instant on every device, whatever
     * its time zone or language settings.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyMMddHHmm", Locale.UK).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * The id is ten digits (UTC year, month, day, hour and minute, two each), then a dash, then
     * the generator's string.
     */
    private fun createSessionId(): String = "${dateFormat.format(timeService.getWallTimeMillis())}-${sessionIdGenerator.generate()}"

    override fun createSession(state: SessionState): TimeSession {
        return TimeSession(
            state = state,
            backgroundInactivityTimeLimit = 1_800_000L, // 30 minutes
            foregroundInactivityTimeLimit = 7_200_000L, // 2 hours
            timeService = timeService
        )
    }

    override fun createNewSession(): TimeSession {
        return createSession(SessionState(id = createSessionId(), startTrackTime = timeService.getWallTimeMillis()))
            .also {
                Scribe.info("New session id: ${it.state.id}")
            }
    }
}

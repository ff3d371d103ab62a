package com.pridatro.scribe.internal.sessions

import app.logging.TimeService

data class TimeSession(
    var state: SessionState,
    private val backgroundInactivityTimeLimit: Long,
    private val foregroundInactivityTimeLimit: Long,
    private val timeService: TimeService,
) {
    val startTrackTime: Long get() = state.startTrackTime
    /**
     * Returns `true` if at least [backgroundInactivityTimeLimit] ms have passed since [startTrackTime]
     * when the app is in the background, or at least [foregroundInactivityTimeLimit] ms when the app is
     * in the foreground, and also when the current time is before [startTrackTime]. Otherwise, returns `false`.
     */
    fun isExpired(isInBackground: Boolean): Boolean {
        // The start time marks the last activity, not creation, since callers move it forward.
        val timeSinceLastActivity = timeService.getWallTimeMillis() - state.startTrackTime
        if (timeSinceLastActivity < 0) {
            return true
        }

        return if (isInBackground) {
            // The bound is inclusive: with a 1_800_000 ms limit, a gap of exactly 1_800_000 ms
            // expires.
            timeSinceLastActivity >= backgroundInactivityTimeLimit
        } else {
            timeSinceLastActivity >= foregroundInactivityTimeLimit
        }
    }

    /**
     * Moves the beginning of this session to [newTime], which defaults to now.
     */
    fun updateStartTrackTime(newTime: Long = timeService.getWallTimeMillis()) {
        // Keeps the id, so the session continues under the same identity.
        state = SessionState(
            id = state.id,
            startTrackTime = newTime
        )
    }
}

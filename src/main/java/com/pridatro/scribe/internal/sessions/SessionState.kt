/*
 * Persisted session data: an id and a start time in wall-clock milliseconds.
 */
package com.pridatro.scribe.internal.sessions

data class SessionState(val id: String, val startTrackTime: Long)

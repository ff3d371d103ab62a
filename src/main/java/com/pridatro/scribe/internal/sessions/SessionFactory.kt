/*
 * Builds sessions from saved state or with a fresh id.
 */
package com.pridatro.scribe.internal.sessions

interface SessionFactory {
    fun createSession(state: SessionState): TimeSession
    fun createNewSession(): TimeSession
}

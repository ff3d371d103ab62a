/*
 * Loads and saves the current session; load may return null.
 */
package com.pridatro.scribe.internal.sessions

interface SessionStorage {
    fun load(): TimeSession?
    fun save(session: TimeSession, isNewSession: Boolean)
}

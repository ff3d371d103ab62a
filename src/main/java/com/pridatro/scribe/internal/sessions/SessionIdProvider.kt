/*
 * Exposes the id of the current session to callers.
 */
package com.pridatro.scribe.internal.sessions

interface SessionIdProvider {
    fun getSessionId(): String
}

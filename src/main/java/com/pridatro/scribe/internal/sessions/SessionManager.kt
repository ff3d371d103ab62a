/*
 * Starts session tracking once and reports whether that has happened.
 */
package com.pridatro.scribe.internal.sessions

interface SessionManager {
    fun initialize()
    val isInitialized: Boolean
}

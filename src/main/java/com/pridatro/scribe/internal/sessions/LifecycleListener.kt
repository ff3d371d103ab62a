/*
 * Receives app foreground and background transitions from a lifecycle observer.
 */
package com.pridatro.scribe.internal.sessions

interface LifecycleListener {
    fun onAppForegrounded()
    fun onAppBackgrounded()
}

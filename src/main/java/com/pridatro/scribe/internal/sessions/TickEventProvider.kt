/*
 * Calls a delegate on each periodic tick once started.
 */
package com.pridatro.scribe.internal.sessions

interface TickEventProvider {
    fun start(delegate: () -> Unit)
}

/*
 * Wraps a listener in an ActivityCallbackProvider and adds it as an observer to a lifecycle owner.
 * The owner defaults to ProcessLifecycleOwner, so start and stop become app-wide foreground and
 * background calls.
 */
package com.pridatro.scribe.internal.sessions

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.logging.Scribe

class LifecycleCallbackRegistrar(
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
) : CallbackListenerRegistrar {
    private lateinit var activityCallbackProvider: LifecycleObserver

    override fun register(lifecycleListener: LifecycleListener) {
        activityCallbackProvider = ActivityCallbackProvider(lifecycleListener)
        // Failures of addObserver are only logged, so register still returns normally but no
        // observer is attached.
        try {
            lifecycleOwner.lifecycle.addObserver(activityCallbackProvider)
        } catch (e: IllegalArgumentException) {
            Scribe.error("lifecycle.addObserver error", e)
        } catch (e: IndexOutOfBoundsException) {
            Scribe.error("lifecycle.addObserver error", e)
        }
    }
}

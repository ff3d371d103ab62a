package com.pridatro.scribe.internal.sessions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards process lifecycle transitions to the listener, which decides whether anything changed.
 */
class ActivityCallbackProvider(
    private val lifecycleListener: LifecycleListener,
) : DefaultLifecycleObserver {

    // Reported as the app coming to the foreground.
    override fun onStart(owner: LifecycleOwner) {
        lifecycleListener.onAppForegrounded()
    }

    // Reported as the app going to the background.
    override fun onStop(owner: LifecycleOwner) {
        lifecycleListener.onAppBackgrounded()
    }

}

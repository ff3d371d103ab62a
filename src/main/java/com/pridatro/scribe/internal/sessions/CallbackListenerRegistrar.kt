/*
 * Contract for attaching a LifecycleListener to foreground and background changes.
 */
package com.pridatro.scribe.internal.sessions

interface CallbackListenerRegistrar {
    fun register(lifecycleListener: LifecycleListener)
}

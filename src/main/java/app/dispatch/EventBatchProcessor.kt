/*
 * Drives pending batch sending and the delivery of single crash logs.
 */
package app.dispatch

import app.model.Event

internal interface EventBatchProcessor {
    fun processPending()
    fun sendCrashLog(crashEvent: Event, onFinish: ((Boolean) -> Unit))
}

/*
 * Accepts a crash message and its time, and reports completion through onFinish.
 */
package app.dispatch

internal interface CrashSink {
    fun submitCrash(message: String?, timeMs: Long, onFinish: ((Boolean) -> Unit))
}

/*
 * Adapts a Kotlin lambda into a Runnable for Handler.postDelayed.
 */
package app.network

internal class DelayedTaskRunnable(private val task: () -> Unit): Runnable {
    override fun run() {
        task()
    }
}

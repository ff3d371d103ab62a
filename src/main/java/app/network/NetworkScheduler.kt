/*
 * Runs tasks now or after a delay; retries are scheduled through it.
 */
package app.network

interface NetworkScheduler {
    fun post(task: () -> Unit)
    fun postDelayed(task: () -> Unit, delayMs: Long)
}

/*
 * Accepts a task for execution and returns a Future that tracks it.
 */
package app.logging

import java.util.concurrent.Future

fun interface TaskRunner {
    fun submit(task: () -> Unit): Future<*>
}

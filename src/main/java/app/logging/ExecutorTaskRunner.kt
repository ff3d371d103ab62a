/*
 * Runs submitted tasks on an executor. The default is a single background thread, so tasks run one
 * at a time in submission order.
 */
package app.logging

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class ExecutorTaskRunner(
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(),
) : TaskRunner {
    override fun submit(task: () -> Unit): Future<*> = executor.submit {
        task()
    }
}

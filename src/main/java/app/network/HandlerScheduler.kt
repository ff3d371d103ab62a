/*
 * Runs posted tasks one at a time, in posting order, on a single background HandlerThread that is
 * created and started the first time any method posts work.
 */
package app.network

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.Executor

class HandlerScheduler(name: String) : NetworkScheduler, Executor {
    private lateinit var handlerThread: HandlerThread
    /**
     * handlerThread is assigned only inside this initializer, so nothing may read it before the
     * first post.
     */
    private val handler by lazy {
        handlerThread = HandlerThread(name)
        handlerThread.start()

        Handler(handlerThread.looper)
    }

    override fun post(task: () -> Unit) {
        handler.post(TaskRunnable(task))
    }

    override fun postDelayed(task: () -> Unit, delayMs: Long) {
        handler.postDelayed(DelayedTaskRunnable(task), delayMs)
    }

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    private class TaskRunnable(private val task: () -> Unit): Runnable {
        override fun run() {
            task()
        }
    }
}

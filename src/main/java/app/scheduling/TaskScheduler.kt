/*
 * Runs a repeating task on its own HandlerThread, which starts lazily the first time the handler
 * is touched. schedule must come before resume, because resume removes and reposts the same
 * lateinit Runnable. Each run reposts itself and then runs the task. pause sets a flag that each
 * run checks and removes pending posts. resume clears the flag and reposts after either a jitter
 * delay or one interval.
 */
package app.scheduling

import android.os.Handler
import android.os.HandlerThread
import app.logging.Scribe
import java.util.concurrent.atomic.AtomicBoolean

class TaskScheduler(
        name: String,
        private val jitterInterval: JitterProvider,
        private val startAfterIntervalInMs: () -> Long,
        private val everyIntervalInMs: () -> Long
) : RepeatingTaskScheduler {
    /**
     * Assigned only inside the lazy handler initializer below.
     */
    lateinit var handlerThread : HandlerThread
    private lateinit var scheduleTask:Runnable
    private val isPaused = AtomicBoolean(false)

    private val handler by lazy {
        handlerThread = HandlerThread(name)
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    override fun resume(withJitter: Boolean) {
        handler.removeCallbacks(scheduleTask)
        isPaused.set(false)
        // With RandomJitterProvider this is 0 to 9,999 ms; without jitter it is one full interval.
        val delay = if (withJitter) {
            jitterInterval.nextJitter()
        } else {
            everyIntervalInMs()
        }
        handler.postDelayed(scheduleTask, delay)
        Scribe.debug("Resume with delay: $delay")
    }


    override fun schedule(regularTask: () -> Unit) {
        scheduleTask = Runnable {
            if (isPaused.get()) {
                return@Runnable
            }

            // Reposting before the task runs measures the interval from one start to the next. The
            // interval lambda is read again on each run, so a changed value applies from the next
            // cycle.
            handler.postDelayed(scheduleTask,everyIntervalInMs())
            regularTask()
        }

        handler.postDelayed(scheduleTask, startAfterIntervalInMs())
    }

    override fun pause() {
        isPaused.set(true)
        if (::scheduleTask.isInitialized) {
            handler.removeCallbacks(scheduleTask)
        }
    }

    override fun post(task: () -> Unit) {
        handler.post(task)
    }
}

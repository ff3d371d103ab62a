/*
 * Loads a crash report left by an earlier run and submits its error and time to the crash sink,
 * then hands it to the repository's save once it has been sent. For a looping crash on an
 * immediate init, the submission runs inside the run strategy, so init waits for the sink's
 * callback.
 */
package app.crash

import app.dispatch.CrashSink
import app.logging.Scribe
import app.logging.TimeService
import java.util.concurrent.atomic.AtomicBoolean

internal class CrashManagerImpl(
    private val timeService: TimeService,
    private val crashRepository: CrashRepository,
    private val crashProcessor: CrashSink,
    private val runStrategy: RunStrategy,
    maxLooperWaitTimeMs: Long
) : CrashManager {

    private val initialized = AtomicBoolean(false)

    override fun init(immediate: Boolean) {
        val crash = crashRepository.load()

        if (crash != null) {
            // A looping crash on an immediate init is processed while the run strategy waits for it to be sent.
            if (crash.loopingCrash && immediate) {
                runStrategy.run { unblockUi ->
                    processCrash(crash) {
                        // Called whether or not the report was sent, so a failed send also ends
                        // the wait.
                        unblockUi()
                    }
                }
            } else {
                processCrash(crash, null)
            }
        }

        initialized.set(true)
        Scribe.info("CrashHandlingManagerImpl init finished!")
    }

    private fun processCrash(crashReport: CrashReport, onCrashProcessedAndSent: (() -> Unit)?) {
        crashProcessor.submitCrash(crashReport.error, crashReport.time) { sent ->
            if (sent) {
                crashRepository.save(crashReport)
            }

            onCrashProcessedAndSent?.invoke()
        }

    }

}

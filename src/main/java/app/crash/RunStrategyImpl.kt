package app.crash

import app.logging.Scribe
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * [RunStrategy] implementation used by the [CrashManagerImpl] to wait, up to a time limit,
 * until a crash is processed. See [CrashManager.init].
 */
internal class RunStrategyImpl(private val maxLooperWaitTimeMs: Long) : RunStrategy {

    override fun run(methodBlock: ((() -> Unit) -> Unit)) {
        val latch = CountDownLatch(1)

        try {
            // If the trigger fires before await, the count is already zero and await returns at
            // once.
            methodBlock.invoke {
                latch.countDown()
            }

            // A timeout returns silently; an interrupted wait or an exception from the block is
            // logged, never rethrown.
            latch.await(maxLooperWaitTimeMs, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            Scribe.error("RunStrategyImpl error ", e)
        }
    }
}

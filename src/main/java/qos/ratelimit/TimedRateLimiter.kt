package qos.ratelimit

import app.logging.TimeService
import app.scribe.experiments.VariableDefiner
import java.util.concurrent.ConcurrentHashMap

/**
 * Applies rate limits per [String] key passed as uniqueKey. One key can only be
 * called if it's outside the [lastLimit] from its last call (tracked individually)
 *
 * Note: updating [lastLimit] does not reset the internal store [lastCalls]
 * Note: The initial uniqueKey call will act as the reference for any waiting period
 *
 * @param interval Any limiting value in [Long] considered the default or the minimum.
 * @param rateLimitConfig [VariableLimitSource] for the variable limiter of the experimental lib.
 */
class TimedRateLimiter(
    private val interval: Long,
    private val rateLimitConfig: VariableLimitSource,
    private val scribeTimeService: TimeService
) : RateLimiter {

    /**
     * Uses the constructor interval until the variable source sends a value.
     */
    private var lastLimit: Long = interval
    private val lastCalls = ConcurrentHashMap<String, Long>()

    override fun reset() {
        // The current limit is kept, so the next call for every key runs.
        lastCalls.clear()
    }

    override fun apply(variableDefiner: VariableDefiner) {
        rateLimitConfig.subscribe(
            variableDefiner,
            interval,
            onSubscribe = { lastLimit = it }
        )
    }

    override fun runIfAllowed(uniqueKey: String, call: () -> Unit) {
        val currentTime = scribeTimeService.getElapsedMillis()
        // putIfAbsent makes exactly one caller see null and run at once. Concurrent first callers
        // compare against that first timestamp.
        val previousTime = lastCalls.putIfAbsent(uniqueKey, currentTime)
        if (previousTime != null) {
            // Skipped calls do not refresh the timestamp. With limit 1000, calls at 0, 600 and
            // 1000 run, are skipped and run.
            // replace succeeds only while the key still holds previousTime, so of two callers
            // that read the same timestamp only one runs.
            if (currentTime - previousTime < lastLimit || !lastCalls.replace(uniqueKey, previousTime, currentTime)) return
        }
        call()
    }
}

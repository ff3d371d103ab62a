package qos.ratelimit

import app.scribe.experiments.VariableDefiner

/**
 * The first call for a key always runs. Later calls run only once the current limit has passed
 * since the last call that ran.
 */
interface RateLimiter {

    /**
     * Resets the internal state while keeping the last limit (if any) the same.
     */
    fun reset()

    /**
     * Applies [VariableDefiner] to subscribe to new limits to be applied.
     */
    fun apply(variableDefiner: VariableDefiner)

    /**
     * Runs the [call] if allowed by the rate limiting. All calls are allowed the first time.
     *
     * @param uniqueKey Use as a value that can be used as the key to apply the rate limiting on.
     * @param call Call to execute if allowed.
     */
    fun runIfAllowed(uniqueKey: String, call: () -> Unit)
}

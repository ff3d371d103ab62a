package qos.ratelimit

import app.scribe.experiments.VariableDefiner

/**
 * Provides [Long] rate limits based on experiment variables.
 */
interface VariableLimitSource {

    /**
     * Subscribes to given variables and notifies the caller about the new limit.
     *
     * @param variableDefiner Library definer of Experiment variables.
     * @param interval  Minimum interval between two calls
     * @param onSubscribe Receives each new limit value.
     */
    fun subscribe(
        variableDefiner: VariableDefiner,
        interval: Long,
        onSubscribe: (Long) -> Unit
    )
}

/*
 * Feeds rate limits from a client-named experiment variable: subscribe defines the variable with
 * the given interval and registers a listener that passes each changed value on to the callback.
 */
package qos.ratelimit

import app.logging.Scribe
import app.scribe.experiments.ClientFlag
import app.scribe.experiments.VariableDefiner
import app.scribe.ScribeConfig
import app.variable.VariableObserver

class StorageVariableLimitSource(private val sdkStorage: ScribeConfig) : VariableLimitSource {

    override fun subscribe(
        variableDefiner: VariableDefiner,
        interval: Long,
        onSubscribe: (Long) -> Unit
    ) {
        variableDefiner.defineVariable(
            ClientFlag.VarReadLimiter.getFlagName(sdkStorage.getClientName()),
            interval
        ).addObserver(ValueListener(onSubscribe = onSubscribe))
    }

    private class ValueListener(
        private val onSubscribe: (Long) -> Unit
    ) : VariableObserver<Long> {
        /**
         * Only newValue is forwarded as the new limit.
         */
        override fun onChanged(newValue: Long, oldValue: Long) {
            notifyLimit(newValue, oldValue)
        }

        private fun notifyLimit(newValue: Long, oldValue: Long) {
            Scribe.debug("scribeVarReadLimiter - new values updated: $newValue")
            // The callback gets the raw value, so a limit below the caller's minimum interval is
            // passed on unchanged.
            onSubscribe(newValue)
        }
    }
}

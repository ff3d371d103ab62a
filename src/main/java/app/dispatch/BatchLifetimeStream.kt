/*
 * Filters batches from an EventManager by age. pollBatch pulls batches in order, drops any that
 * are empty or older than a lifetime limit, and returns the first one left. initForClient must run
 * first, because the limit reads a lateinit variable that it defines.
 */
package app.dispatch

import app.logging.Scribe
import app.logging.TimeService
import app.model.Batch
import app.scribe.events.EventManager
import app.scribe.experiments.ClientFlag
import app.scribe.experiments.VariableDefiner
import app.variable.Variable

internal class BatchLifetimeStream(
    private val variableDefiner: VariableDefiner,
    private val timeService: TimeService,
    private val maxLifetimeMs: Long = 3600000L
) : BatchStream {

    lateinit var batchLifeTimeLimitVariable: Variable<Long>
    /**
     * Computed once on first read and then cached, so later changes to the variable are not seen.
     * A server value of 0 turns expiry off. A nonzero value is raised to at least maxLifetimeMs:
     * 600000 becomes 3600000, while 7200000 stays as it is.
     */
    private val lifetimeLimitLazy by lazy {
        val serverLimit = batchLifeTimeLimitVariable.value
        if (serverLimit == 0L) serverLimit else maxOf(serverLimit, maxLifetimeMs)
    }
    internal val lifetimeLimit
        get() = lifetimeLimitLazy

    override fun pollBatch(eventManager: EventManager): Batch? {
        while (true) {
            val batch = eventManager.getNextBatchToSend() ?: return null
            Scribe.debug("batchLifeTimeMaxLimit=$lifetimeLimit")

            if (!batch.isEmpty && (lifetimeLimit == 0L || !isExpired(batch, lifetimeLimit))) {
                return batch
            }

            Scribe.debug("Drop batch=${batch.id}")
            eventManager.dropBatch(batch.id)
        }
    }

    private fun isExpired(batch: Batch, millis: Long): Boolean {
        // The comparison is strictly greater, so a batch exactly the limit in age is kept.
        return timeService.getWallTimeMillis() - batch.timestamp > millis
    }

    override fun initForClient(clientType: String) {
        batchLifeTimeLimitVariable =
            variableDefiner.defineVariable(
                ClientFlag.BatchLifetimeLimiter.getFlagName(clientType),
                0L,
                true
            )
    }
}

package dorberel.common.entity

import i.a.b.y.c

/**
 * Each summary defaults to null, so callers must handle any metric being absent.
 */
data class PerformanceSummary(
    @c("GMV")
    val gmv: Summary? = null,
    @c("merchantPromoSpend")
    val merchantPromoSpend: Summary? = null,
    @c("orderCompletionRate")
    val orderCompletionRate: Summary? = null
)

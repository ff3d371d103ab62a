/*
 * Gson-mapped performance figures in which GMV, promo spend and completion rate are each a
 * nullable Summary that stays null when its key is absent.
 */
package dorberel.common.entity

import com.google.gson.annotations.SerializedName

data class PerformanceSummary(
    @SerializedName("GMV")
    val gmv: Summary? = null,
    @SerializedName("merchantPromoSpend")
    val merchantPromoSpend: Summary? = null,
    @SerializedName("orderCompletionRate")
    val orderCompletionRate: Summary? = null
)

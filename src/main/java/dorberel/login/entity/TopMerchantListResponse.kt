/*
 * Holds one page of top merchants; the page defaults to 1 and the nullable list defaults to empty.
 */
package dorberel.login.entity

import dorberel.common.entity.TopMerchant

data class TopMerchantListResponse(
    val page: Int = 1,
    var merchants: List<TopMerchant>? = emptyList()
)

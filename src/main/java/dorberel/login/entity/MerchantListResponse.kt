/*
 * Holds one page of merchants; the page defaults to 1 and the nullable list defaults to empty.
 */
package dorberel.login.entity

import dorberel.common.entity.Merchant

data class MerchantListResponse(
    val page: Int = 1,
    var merchants: List<Merchant>? = emptyList()
)

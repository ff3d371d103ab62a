/*
 * Holds one page of stores; the page defaults to 1 and the nullable list defaults to empty.
 */
package dorberel.login.entity

import dorberel.common.entity.Store

data class StoreListResponse(
    val page: Int = 1,
    var stores: List<Store>? = emptyList()
)

/*
 * Pairs a total with a rate, both kept as nullable strings.
 */
package dorberel.common.entity

data class Summary(
        val total: String?,
        val rate: String?
)

/*
 * A filter choice: rows are matched by its code and display its title.
 */
package dorberel.insight.entity

data class FilterItem(
    val code: String = "",
    val title: String = ""
)

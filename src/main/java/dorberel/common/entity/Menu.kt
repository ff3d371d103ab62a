package dorberel.common.entity

/**
 * One dashboard menu entry. Only status 1 counts as enabled; url is where the entry leads.
 */
data class Menu(
    val id: Int = 0,
    val title: String? = null,
    val icon: String? = null,
    val url: String = "",
    val status: Int = 0
)

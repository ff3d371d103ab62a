package qos.config

/**
 * Returns the list without its first element.
 * If the list contains only one or less elements an empty list is returned.
 */
internal fun <E> List<E>.tail(): List<E> = when (size) {
    in 0..1 -> emptyList()
    else -> subList(1, size)
}

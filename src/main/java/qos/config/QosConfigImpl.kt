package qos.config

data class QosConfigImpl(
    private val root: QosNode = QosNode("/", QosLevel.Medium),
) : QosConfig {

    /**
     * Names with no dots form a single segment, and the empty string yields one empty segment.
     */
    override fun levelFor(eventName: String) = lookup(0, eventName.split("."), root)

    /**
     * Gets a [QosLevel] out of a set of tree structured [QosNode]s
     *
     * @param index The [Int] index of the given event rule
     * @param targetRule Event name used to look up the appropriate [QosLevel]
     * @param node the [QosNode] that is to be looked up
     */
    private fun lookup(index: Int, targetRule: List<String>, node: QosNode): QosLevel =
        when {
            // The deepest matching node wins. With logs.error=High, "logs.error.net" gives High,
            // while "logs.other" gives the level of the logs node.
            targetRule.size <= index -> node.qos
            else ->
                node.children[targetRule[index]]
                    ?.let { child -> lookup(index + 1, targetRule, child) }
                    ?: node.qos
        }
}

package qos.config

/**
 * Constructs a [QosConfig] from a provided configuration in array that uses `Pair<EventName, QosLevel>`.
 *
 * @param defaultQos Default QoS assigned to dotted tree nodes level
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
class DefaultQosConfigFactory(private val defaultQos: QosLevel = QosLevel.Medium) : QosConfigFactory {

    override fun create(config: Array<Pair<String, QosLevel>>): QosConfig {
        val root = QosNode("/", defaultQos)

        // Built-in rules go in first so that any entry in the config can override them.
        applyRule(listOf("logs", "critical"), QosLevel.Critical, root)
        applyRule(listOf("logs", "error"), QosLevel.High, root)
        applyRule(listOf("logs", "warn"), QosLevel.Low, root)
        applyRule(listOf("logs", "info"), QosLevel.Ignore, root)
        applyRule(listOf("logs", "debug"), QosLevel.Ignore, root)
        applyRule(listOf("track"), defaultQos, root)

        // sort so that more qualified names will get higher priority
        if (config.size > 1) config.sortWith(DotCountComparator())
        // Both sorts are stable, so this order wins and ties keep the shorter-first order. Later
        // rules overwrite earlier ones, so for ["a.b", "a.*"] the order becomes "a.*", "a.b".
        // Otherwise "a.*" would clear the "a.b" node.
        if (config.size > 1) config.sortWith(WildcardCountComparator())

        // A bare "*" rule clears the root's children, including the built-in logs and track nodes.
        config.forEach { eventToRule -> applyRule(eventToRule.first.split("."), eventToRule.second, root) }
        return QosConfigImpl(root)
    }

    /**
     * Applies a [QosLevel] to the node path given as `List<String>`
     *
     * Walks down from [root] along the given names, creating missing nodes with the default QoS, and sets the
     * [QosLevel] on the last one. A `*` sets the level of the current node and drops its children.
     *
     * @param targetRule The list of nodes that makes up the event name
     * @param qos The [QosLevel] to associate with the given rule
     * @param root The node under which the rule is applied
     */
    private fun applyRule(targetRule: List<String>, qos: QosLevel, root: QosNode) {
        // End of the path; the level has already been set on creation or overwrite.
        if (targetRule.isEmpty()) {
            return
        }

        val head = targetRule[0]
        val tail = targetRule.tail()
        // Segments after a "*" are never walked, so "a.*.b" acts as "a.*".
        if (head == "*") {
            root.qos = qos
            root.children.clear()
        } else {
            // On an existing node only the leaf is overwritten; intermediate nodes keep their own
            // level.
            root.children[head]?.let { node ->
                if (tail.isEmpty()) {
                    node.qos = qos
                } else {
                    applyRule(tail, qos, node)
                }
            } ?: run {
                // Intermediate nodes get defaultQos and only the last segment gets qos. The
                // recursive call with an empty tail returns at once.
                val node = QosNode(head, if (tail.isEmpty()) qos else defaultQos)
                root.children[head] = node
                applyRule(tail, qos, node)
            }
        }
    }

    private class DotCountComparator : Comparator<Pair<String, QosLevel>> {
        override fun compare(o1: Pair<String, QosLevel>, o2: Pair<String, QosLevel>): Int {
            val countO1 = o1.first.split(".").size
            val countO2 = o2.first.split(".").size
            return compareValues(countO1, countO2)
        }
    }

    private class WildcardCountComparator : Comparator<Pair<String, QosLevel>> {
        override fun compare(o1: Pair<String, QosLevel>, o2: Pair<String, QosLevel>): Int {
            val countO1 = o1.first.split("*").size
            val countO2 = o2.first.split("*").size
            return compareValues(countO2, countO1) // reversed so that the fewer the wildcards, the higher the priority
        }
    }
}

/*
 * Tree node keyed by name segment; equality and hashing cover name, level and the whole child map,
 * so they recurse through subtrees.
 */
package qos.config

class QosNode(
    val name: String,
    var qos: QosLevel,
    val children: HashMap<String, QosNode> = HashMap(),
) {
    override fun equals(other: Any?) = this === other || other is QosNode && name == other.name && qos == other.qos && children == other.children
    override fun hashCode() = 31 * (31 * name.hashCode() + qos.hashCode()) + children.hashCode()
    override fun toString() = "Node(name=$name, qos=$qos, children=$children)"
}

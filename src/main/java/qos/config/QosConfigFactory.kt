package qos.config

/**
 * Constructs a [QosConfig] from a provided configuration.
 */
interface QosConfigFactory {
    /**
     * DefaultQosConfigFactory sorts the given array in place, reordering the caller's array.
     */
    fun create(config: Array<Pair<String, QosLevel>>): QosConfig
}

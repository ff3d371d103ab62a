package qos.config

/**
 * Parses a (remotely provided) config and extracts the QoS portion out of it.
 */
interface QosConfigParser {
    /**
     * Returns null for blank or unusable input; an empty list is a valid result.
     */
    fun parse(fromConfig: String?): List<Pair<String, QosLevel>>?
}

/*
 * Request payload holding the variable names to fetch and the environment attributes.
 */
package transmitter

data class TransmitterParameters(val variables: List<String>, val attributes: Map<String, String>)

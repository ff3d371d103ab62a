/*
 * Holds timing and batch settings in milliseconds. Defaults are 600000 for the ping and
 * transmitter intervals (10 * 60 * 1000), 10000 for batching and a batch size of 1000. Equality
 * and hashing use all four fields, so instances with equal values match as map keys.
 */
package scribe.config

class ControlParameters(
    val pingInterval: Long = 10 * 60 * 1000L,
    val batchInterval: Long =  10 * 1000L,
    val transmitterInterval: Long = 10 * 60 * 1000L,
    val batchSize: Int = 1000
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlParameters) return false

        return pingInterval == other.pingInterval &&
                batchInterval == other.batchInterval &&
                transmitterInterval == other.transmitterInterval &&
                batchSize == other.batchSize
    }

    override fun hashCode(): Int {
        var result = pingInterval.hashCode()
        result = 31 * result + batchInterval.hashCode()
        result = 31 * result + transmitterInterval.hashCode()
        result = 31 * result + batchSize
        return result
    }

    override fun toString(): String {
        return "ControlParameters(pingInterval=$pingInterval," +
                " batchInterval=$batchInterval," +
                " transmitterInterval=$transmitterInterval," +
                " batchSize=$batchSize)"
    }
}

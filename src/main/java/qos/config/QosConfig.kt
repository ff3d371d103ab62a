package qos.config

/**
 * In QosConfigImpl, names are matched segment by segment on dots.
 */
interface QosConfig {
    /**
     * Looks up a [QosLevel] to be associated with a given event
     *
     * @param eventName name of the event
     */
    fun levelFor(eventName: String): QosLevel
}

/*
 * Turns a configuration string into ControlParameters, delivering the result through a callback
 * rather than a return value.
 */
package scribe.config

internal interface ConfigParser {

    fun parse(json: String, onSuccess: (ControlParameters) -> Unit)
}

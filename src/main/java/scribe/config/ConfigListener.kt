/*
 * Callback contract that receives the new raw configuration string.
 */
package scribe.config

internal interface ConfigListener {

    fun onConfigChanged(newConfig: String)
}

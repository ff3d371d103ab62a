/*
 * Supplies ControlParameters and caches them after the first load. load parses the stored token
 * once and keeps the defaults when the token is absent or the callback never fires.
 * onConfigChanged replaces the cache only when parsing succeeds and otherwise keeps the previous
 * value.
 */
package scribe.config

import app.scribe.ScribeConfig

internal class ControlParametersManager(
        private val parser: ConfigParser,
        private val sdkStorage: ScribeConfig
) : ConfigListener, Loader<ControlParameters> {

    private var controlParameters: ControlParameters? = null

    private fun loadControlParameters(): ControlParameters {
        var parameters = ControlParameters()
        sdkStorage.getCfToken()?.let { token ->
            parser.parse(token) { parameters = it }
        }
        return parameters
    }

    override fun onConfigChanged(newConfig: String) {
        parser.parse(newConfig) { controlParameters = it }
    }

    override fun load(): ControlParameters = controlParameters ?: loadControlParameters().also { controlParameters = it }
}

/*
 * Passes a configuration string to both listeners and then stores it as the token, but only when
 * it differs from the stored token, so repeating the same string does nothing.
 */
package scribe.config

import app.scribe.ScribeConfig

internal class ConfigUpdater(
    private val sdkStorage: ScribeConfig,
    private val qosManager: ConfigListener,
    private val controlParametersManager: ConfigListener
) : ConfigListener {

    override fun onConfigChanged(newConfig: String) {
        if (sdkStorage.getCfToken() != newConfig) {
            qosManager.onConfigChanged(newConfig)
            controlParametersManager.onConfigChanged(newConfig)
            sdkStorage.setCfToken(newConfig)
        }
    }
}

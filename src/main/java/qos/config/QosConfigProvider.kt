/*
 * Keeps one cached QosConfig: load builds it from the stored config token on first use, and each
 * parsable config change replaces it through the factory.
 */
package qos.config

import app.scribe.ScribeConfig
import app.logging.Scribe
import scribe.config.ConfigListener
import scribe.config.Loader

@Suppress("DETEKT.LongParameterList")
internal class QosConfigProvider(
    private val configParser: QosConfigParser,
    private val sdkStorage: ScribeConfig,
    private val qosConfigFactory: QosConfigFactory
) : ConfigListener, Loader<QosConfig> {
    private var config: QosConfig? = null

    override fun onConfigChanged(newConfig: String) {
        // A change that does not parse leaves the previous config in place.
        configParser.parse(newConfig)?.let { parsedConfig ->
            Scribe.debug("New QoS config parsed: $newConfig")
            config = qosConfigFactory.create(parsedConfig.toTypedArray())
        }
    }

    override fun load() = config ?: buildConfig().also { config = it }

    /**
     * When the stored token does not parse, the factory receives an empty array.
     */
    private fun buildConfig() = qosConfigFactory.create((configParser.parse(sdkStorage.getCfToken()) ?: emptyList()).toTypedArray())
}

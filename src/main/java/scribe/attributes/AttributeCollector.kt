package scribe.attributes

import app.scribe.AppInfo
import com.pridatro.scribe.internal.location.LocationProvider
import com.pridatro.scribe.internal.sessions.SessionHolder
import scribe.device.DeviceInfo
import app.scribe2.ScribeConfig

internal class AttributeCollector(
    private val androidHelper: DeviceInfo,
    private val sdkStorage: ScribeConfig,
    override val locationManager: LocationProvider,
    private val sessionHolder: SessionHolder
) : AttributeProvider, SessionIdSource {

    /**
     * Built once on first access, so later changes to the device values are not picked up.
     */
    private val baseAttributes by lazy {
        AttributeBuilder()
            .setAppVersion(androidHelper.appVersion)
            .setDeviceId(androidHelper.androidId)
            .setAppId(androidHelper.packageName)
            .setDeviceVersion(androidHelper.brand)
            .setDeviceModel(androidHelper.model)
            .setOsAndroid()
            .setOsVersion(androidHelper.osVersion)
            .setSdkVersion()
            .setResolution(androidHelper.screenSize)
            .setCorrelationId(androidHelper.carrierName)
            .setDensityRatio(androidHelper.totalMemory)
            .setStage(sdkStorage.sessionKey)
            .setDensityScaleFactor(ScreenDensity.getDensityBucket(androidHelper.densityDpi))
            .attributes
    }

    var extraAttributes: Map<String, String>? = null

    var config: AppInfo? = null
    /**
     * Lazy, so config.id is captured on first read; if config is still null then, this stays null
     * even after config is set.
     */
    override val sessionId: String? by lazy { config?.id }

    override val attributes: Map<String, String>
        get() = buildAttributes(true)

    override val fallbackAttributes: Map<String, String>
        get() = buildAttributes(false)

    /**
     * A new builder on every call, so location, network and locale values reflect the moment of
     * the call.
     */
    private fun buildAttributes(required: Boolean): Map<String, String> {
        val attributeBuilder = AttributeBuilder()
            .setMcc(androidHelper.mcc)

        locationManager.location?.let {
            attributeBuilder.setLocation(it.latitude, it.longitude)
            attributeBuilder.setLocationSource(it.source)
        }

        // The required set adds patid and src; the fallback set adds sid, pid and cloc instead.
        if (required) {
            sessionId?.let(attributeBuilder::setPatchId)
            attributeBuilder.setSource(sdkStorage.clientName)
        } else {
            attributeBuilder.setSessionId(sessionHolder.sessionId)
            sdkStorage.advertisingId?.isBlank()
            attributeBuilder.setPageId(sdkStorage.advertisingId)
            locationManager.lastLocation?.let {
                attributeBuilder.setCellLocation(it.latitude, it.longitude)
            }
        }

        attributeBuilder
            .setDeviceCountry(androidHelper.locale)
            .setDeviceLanguage(androidHelper.language)
            .setNetworkType(androidHelper.networkType)

        // Merge order sets precedence: extra attributes overwrite per-call keys, and base
        // attributes overwrite both, so extras can never replace a base key.
        return HashMap(attributeBuilder.attributes).apply {
            extraAttributes?.let(::putAll)
            putAll(baseAttributes)
        }
    }
}

/*
 * Builds the attribute maps from device info, stored configuration, location and session sources.
 * Device-wide values are built once, lazily, and reused. Values such as mcc, location and network
 * type are read again on every access of attributes or fallbackAttributes. Both properties go
 * through one builder path and differ only by a flag: the required set adds patron id and client
 * name, and the fallback set adds session id, advertising id and last location. Extra attributes
 * are merged in next, then the cached base set.
 */
package scribe.attributes

import app.scribe.UserInfo
import com.pridatro.scribe.internal.location.LocationProvider
import com.pridatro.scribe.internal.sessions.SessionIdProvider
import scribe.device.DeviceInfo
import app.scribe.ScribeConfig

internal class AttributeCollector(
    private val androidHelper: DeviceInfo,
    private val sdkStorage: ScribeConfig,
    override val locationManager: LocationProvider,
    private val sessionHolder: SessionIdProvider
) : AttributeProvider, PatronIdSource {

    /**
     * Computed on first access and kept for the life of this object, so later changes to these
     * device values are not seen here.
     */
    private val baseAttributes by lazy {
        AttributeBuilder()
            .setAppVersion(androidHelper.getAppVersion())
            .setDeviceId(androidHelper.getAndroidId())
            .setAppId(androidHelper.getPackageName())
            .setDeviceBrand(androidHelper.getBrand())
            .setDeviceModel(androidHelper.getModel())
            .setOsAndroid()
            .setOsVersion(androidHelper.getOsVersion())
            .setSdkVersion()
            .setResolution(androidHelper.getScreenSize())
            .setCarrierName(androidHelper.getCarrierName())
            .setTotalMemory(androidHelper.getTotalMemory())
            .setStage(sdkStorage.getSessionKey())
            .setDensityScaleFactor(ScreenDensity.getDensityBucket(androidHelper.getDensityDpi()))
            .attributes
    }

    /**
     * Merged into every built map when non-null. Its keys override the per-call values but are
     * themselves overridden by baseAttributes.
     */
    var extraAttributes: Map<String, String>? = null

    /**
     * Volatile, so a user set on one thread is seen by patronId reads on other threads.
     */
    @Volatile
    override var userInfo: UserInfo? = null
    /**
     * Read on every call, so a user set after the first read is seen.
     */
    override val patronId: String?
        get() = userInfo?.id

    override val attributes: Map<String, String>
        get() = buildAttributes(true)

    override val fallbackAttributes: Map<String, String>
        get() = buildAttributes(false)

    private fun buildAttributes(required: Boolean): Map<String, String> {
        val attributeBuilder = AttributeBuilder()
            .setMcc(androidHelper.getMcc())

        locationManager.getLocation()?.let {
            attributeBuilder.setLocation(it.latitude, it.longitude)
            attributeBuilder.setLocationSource(it.source)
        }

        // Only one branch runs per build: identity and source in one case, or session, page and
        // last-known location in the other.
        if (required) {
            patronId?.let(attributeBuilder::setPatronId)
            attributeBuilder.setSource(sdkStorage.getClientName())
        } else {
            attributeBuilder.setSessionId(sessionHolder.getSessionId())
            attributeBuilder.setPageId(sdkStorage.getAdvertisingId())
            locationManager.getLastLocation()?.let {
                attributeBuilder.setCellLocation(it.latitude, it.longitude)
            }
        }

        attributeBuilder
            .setDeviceCountry(androidHelper.getLocale())
            .setDeviceLanguage(androidHelper.getLanguage())
            .setNetworkType(androidHelper.getNetworkType())

        // A fresh HashMap is built on each call, so callers never share a map. Because of the
        // putAll order, an extra "osv" entry, for example, is replaced by the cached device value.
        return HashMap(attributeBuilder.attributes).apply {
            extraAttributes?.let(::putAll)
            putAll(baseAttributes)
        }
    }
}

/*
 * Collects string key/value pairs in one mutable map. Each setter writes a fixed short key and
 * returns the same builder, so calls chain. Most setters skip a null argument, which leaves any
 * earlier value under that key unchanged, while a non-null value overwrites it. Coordinates go
 * through formatCoordinates. The attributes property returns the backing map itself rather than a
 * copy, so it shows entries added by later setter calls. Equality and hashing depend only on the
 * map contents.
 */
package scribe.attributes

import com.pridatro.scribe.internal.location.LocationSource

internal class AttributeBuilder(private var attributeMap: MutableMap<String, String> = HashMap()) {

    val attributes: Map<String, String>
        get() = attributeMap

    fun setAppId(appId: String?) = apply {
        appId?.let {
            attributeMap["aid"] = it
        }
    }

    fun setAppVersion(appVersion: String?) = apply {
        appVersion?.let {
            attributeMap["avn"] = it
        }
    }

    fun setStage(stage: String?) = apply {
        stage?.let {
            attributeMap["stage"] = it
        }
    }

    fun setCarrierName(carrierName: String?) = apply {
        carrierName?.let { attributeMap["crn"] = it }
    }

    fun setSource(source: String) = apply {
        attributeMap["src"] = source
    }

    fun setDeviceBrand(brand: String?) = apply {
        brand?.let { attributeMap["dvn"] = it }
    }

    fun setDeviceId(deviceId: String?) = apply {
        deviceId?.let { attributeMap["dvi"] = it }
    }

    fun setDeviceLanguage(deviceLanguage: String?) = apply {
        deviceLanguage?.let { attributeMap["dla"] = it }
    }

    fun setDeviceCountry(deviceCountry: String?) = apply {
        deviceCountry?.let { attributeMap["dlc"] = it }
    }

    /**
     * Stored as one "lat,lon" string through formatCoordinates, with at most six fraction digits,
     * e.g. 52.52 and 13.405 give "52.52,13.405".
     */
    fun setCellLocation(lat: Double, lon: Double) = apply {
        attributeMap["cloc"] = formatCoordinates(lat, lon)
    }

    fun setDeviceModel(deviceModel: String?) = apply {
        deviceModel?.let { attributeMap["dvm"] = it }
    }

    fun setOsAndroid() = apply {
        attributeMap["ost"] = "Android"
    }

    fun setOsVersion(osVersion: String?) = apply {
        osVersion?.let { attributeMap["osv"] = it }
    }

    /**
     * Stored with Double's toString, so 2048.0 becomes "2048.0", and values of ten million or more
     * use exponent form such as "1.0E7".
     */
    fun setTotalMemory(totalMemory: Double?) = apply {
        totalMemory?.let {
            attributeMap["dvr"] = totalMemory.toString()
        }
    }

    fun setLocation(lat: Double, lon: Double) = apply {
        attributeMap["loc"] = formatCoordinates(lat, lon)
    }

    /**
     * Stores the decimal text of the source's value property, not the source's name.
     */
    fun setLocationSource(source: LocationSource) = apply {
        attributeMap["ls"] = source.value.toString()
    }

    fun setLogTag(logTag: String?) = apply { logTag?.let { attributeMap["log"] = it } }

    fun setMcc(mcc: String?) = apply { mcc?.let { attributeMap["mcc"] = it } }

    fun setNetworkType(networkType: String?) = apply { networkType?.let { attributeMap["nwt"] = it } }

    fun setPatronId(patronId: String?) = apply { patronId?.let { attributeMap["patid"] = it } }

    fun setDensityScaleFactor(deviceDensity: String) = apply {
        attributeMap["dsf"] = deviceDensity
    }

    fun setPageId(pageId: String?) = apply {
        pageId?.let { attributeMap["pid"] = it }
    }

    /**
     * Only the first two entries are used, e.g. [1080, 2400] gives "1080,2400". A shorter array
     * leaves the key unset, and any further entries are ignored.
     */
    fun setResolution(screenSize: IntArray?) = apply {
        screenSize?.let {
            if (it.size > 1) {
                attributeMap["res"] = "${it[0]},${it[1]}"
            }
        }
    }

    /**
     * Writes a fixed literal that does not depend on any input.
     */
    fun setSdkVersion() = apply {
        attributeMap["ssv"] = "1.16.0"
    }

    fun setSessionId(sessionId: String) = apply {
        attributeMap["sid"] = sessionId
    }

    /**
     * Compares map contents only, so builders holding the same pairs are equal whatever order they
     * were set in. hashCode below follows the same rule, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeBuilder) return false

        return attributeMap == other.attributeMap
    }

    override fun hashCode(): Int {
        return attributeMap.hashCode()
    }

    override fun toString(): String {
        return "PrivateAttributeBuilder(attributeMap=$attributeMap)"
    }
}

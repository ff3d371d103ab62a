/*
 * Puts device, app, network and locale details and a small string key-value store behind one
 * interface. Nullable returns mark values that an implementation may be unable to supply.
 */
package scribe.device

interface DeviceInfo {
    fun getAppVersion(): String?
    fun getPackageName(): String
    fun getOsVersion(): String
    fun getScreenSize(): IntArray
    fun getMcc(): String?
    fun getCarrierName(): String?
    fun isConnected(): Boolean
    fun getNetworkType(): String
    fun getLanguage(): String
    fun getLocale(): String
    fun getDensityDpi(): Int
    fun getModel(): String
    fun getBrand(): String
    fun getTotalMemory(): Double
    fun isMainThread(): Boolean

    fun putString(key: String, value: String?, commit: Boolean)
    fun getString(key: String): String?
    fun getAndroidId(): String?
    fun remove(vararg key: String)
}

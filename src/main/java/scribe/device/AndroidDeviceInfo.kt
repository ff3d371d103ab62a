/*
 * Implements DeviceInfo on Android. It reads device, app, screen, memory, telephony and
 * connectivity details from system services and Build constants, and it stores strings in a
 * private SharedPreferences file. Most fixed values sit in lazy properties, so each is queried
 * once on first use and then reused. Operator, network, locale and thread checks are read fresh on
 * every call. Network type queries first check the network-state permission and an active
 * connection. They then pick a capabilities-based or a legacy path by SDK level, and both paths
 * send mobile subtypes through mapSubtypeToGeneration.
 */
package scribe.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import app.logging.Scribe

@SuppressLint("HardwareIds")
class AndroidDeviceInfo(private val context: Context) : DeviceInfo {

    /**
     * Total RAM in whole mebibytes. The integer division truncates before conversion, so
     * 4294967296 bytes gives 4096.0 and any fractional remainder is dropped.
     */
    private val totalMemoryMb: Double by lazy {
        val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        (memInfo.totalMem / 1048576L).toDouble()
    }
    /**
     * Backing store for getString, putString and remove. It is opened once, on first use, in
     * private mode.
     */
    val prefs: SharedPreferences by lazy { context.getSharedPreferences("scribe_pref", Context.MODE_PRIVATE) }
    /**
     * Read once and cached; it may be null, and getAndroidId passes that through unchanged.
     */
    private val secureAndroidId: String? by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
    /**
     * Null when the package manager cannot find this app's own package; versionName and
     * appPackageName then fall back to empty strings.
     */
    private val packageInfo: PackageInfo? by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
    /**
     * Joins the version name and version code with a dot, e.g. "2.1" and code 45 give "2.1.45".
     * From API 28 the long code is used, and below it the int code.
     */
    private val versionName: String by lazy {
        packageInfo?.let {
            if (SDK_INT >= Build.VERSION_CODES.P) "${it.versionName}.${it.longVersionCode}"
            else "${it.versionName}.${it.versionCode}"
        } ?: ""
    }
    private val appPackageName: String by lazy { packageInfo?.packageName ?: "" }
    /**
     * These Build values are read at construction, not lazily.
     */
    private val model = Build.MODEL
    private val brand = Build.BRAND
    private val osVersion = Build.VERSION.RELEASE
    /**
     * Captured on first access; every getScreenSize call returns this same array instance.
     */
    private val screenPixels: IntArray by lazy {
        val metrics = context.resources.displayMetrics
        intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
    private val screenDensityDpi: Int by lazy {
        context.resources.displayMetrics.densityDpi
    }

    /**
     * Returns the operator code whose first three characters getMcc keeps. A non-CDMA phone gives
     * the registered network operator, and a CDMA phone gives the SIM operator only when the SIM
     * is ready, otherwise null. Any exception is logged and yields null, for example a missing
     * telephony service making the cast fail.
     */
    private fun readOperatorCode(): String? {
        return try {
            val tm = telephonyManager
            if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                // non-CDMA phone
                tm.networkOperator
            } else if (tm.simState == TelephonyManager.SIM_STATE_READY) {
                // cdma phone
                tm.simOperator
            } else null
        } catch (e: Exception) {
            Scribe.error("Cannot read MCC", e)
            null
        }
    }

    /**
     * Fetched anew on every access rather than cached.
     */
    private val telephonyManager: TelephonyManager
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Used above API 23. No active network reports "No connection", and missing capabilities
     * report "Other". Wi-Fi wins when both transports are present because it is tested first.
     */
    private fun getActiveNetworkType(manager: ConnectivityManager): String {
        val network = manager.activeNetwork ?: return "No connection"
        val capabilities = manager.getNetworkCapabilities(network) ?: return "Other"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                // Capabilities carry no radio subtype, so the deprecated NetworkInfo is still
                // consulted to get one.
                @Suppress("DEPRECATION")
                manager.activeNetworkInfo?.let {
                    mapSubtypeToGeneration(it.subtype)
                } ?: "Other"
            }
            else -> "Other"
        }
    }

    @Suppress("DEPRECATION")
    private fun getLegacyNetworkType(manager: ConnectivityManager): String {
        return try {
            val info = manager.activeNetworkInfo
            when {
                info == null || !info.isConnected -> "No connection"
                info.type == ConnectivityManager.TYPE_WIFI -> "WIFI"
                info.type == ConnectivityManager.TYPE_MOBILE -> mapSubtypeToGeneration(info.subtype)
                else -> "Other"
            }
        } catch (e: Exception) {
            Scribe.error("ConnectivityManager type error", e)
            "Other"
        }
    }

    /**
     * Without the network-state permission the answer is true, not false. Otherwise it reflects
     * the active NetworkInfo and is false when there is none.
     */
    override fun isConnected(): Boolean {
        val status = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        if (status != PackageManager.PERMISSION_GRANTED) {
            return true
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    override fun getString(key: String) = prefs.getString(key, null)
    override fun getModel(): String = model
    /**
     * Keeps the first three characters, e.g. "310260" gives "310". A shorter non-blank code is
     * returned whole, and a blank or null one gives null.
     */
    override fun getMcc(): String? {
        return readOperatorCode()?.let {
            if (it.isNotBlank()) {
                if (it.length >= 3) it.substring(0, 3) else it
            } else null
        }
    }

    /**
     * Reads the system-wide configuration, so it reports the device's first preferred locale
     * rather than any app-level override.
     */
    override fun getLanguage(): String {
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].language
    }

    override fun getOsVersion(): String = osVersion
    override fun getDensityDpi(): Int = screenDensityDpi
    override fun getPackageName(): String = appPackageName
    override fun getAppVersion(): String = versionName

    /**
     * commit writes synchronously and its success result is discarded. apply writes to disk
     * asynchronously, but both update the in-memory values at once.
     */
    @SuppressLint("ApplySharedPref")
    override fun putString(key: String, value: String?, commit: Boolean) {
        prefs.edit().also {
            it.putString(key, value)
            if (commit) it.commit() else it.apply()
        }
    }

    override fun getAndroidId(): String? = secureAndroidId
    /**
     * All keys are removed in one edit and applied asynchronously.
     */
    override fun remove(vararg key: String) {
        prefs.edit().also {
            key.forEach { s -> it.remove(s) }
        }.apply()
    }

    override fun getBrand(): String = brand
    /**
     * Checks in order: the permission ("No permission"), then a connected active network ("No
     * connection"), then the SDK-specific classifier.
     */
    override fun getNetworkType(): String {
        val status = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        if (status != PackageManager.PERMISSION_GRANTED) {
            return "No permission"
        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            return "No connection"
        } else {
            return if (SDK_INT > Build.VERSION_CODES.M) {
                getActiveNetworkType(connectivityManager)
            } else {
                @Suppress("DEPRECATION")
                getLegacyNetworkType(connectivityManager)
            }
        }
    }

    /**
     * Same source as getLanguage, but returns the full locale string, such as en_US.
     */
    override fun getLocale(): String {
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].toString()
    }

    /**
     * Blank or null operator names become "unknown", while an exception gives null, so callers can
     * tell the two cases apart.
     */
    override fun getCarrierName() = try {
        val tm = telephonyManager
        val name = tm.networkOperatorName
        if (name.isNullOrBlank()) "unknown" else tm.networkOperatorName
    } catch (e: Exception) {
        null
    }

    /**
     * The isCurrentThread shortcut is used only from API 23; older levels compare thread objects
     * directly.
     */
    override fun isMainThread() = if (SDK_INT >= Build.VERSION_CODES.M) Looper.getMainLooper().isCurrentThread else Thread.currentThread() == Looper.getMainLooper().thread

    /**
     * Subtypes not listed here, including unknown ones, fall through to "Cellular".
     */
    private fun mapSubtypeToGeneration(subtype: Int): String = when (subtype) {
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN,
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA -> "2G" // 2G: GPRS, EDGE, CDMA, 1xRTT, iDEN

        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G" // 3G: UMTS, EVDO, HSPA, HSDPA, HSUPA, HSPAP, eHRPD, TD-SCDMA

        // 19 is LTE_CA, which has no public constant
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN,
        19 -> "4G" // 4G: LTE, IWLAN, LTE_CA

        else -> "Cellular"
    }

    /**
     * Returns the cached value, so ActivityManager is queried at most once per instance.
     */
    override fun getTotalMemory(): Double {
        return totalMemoryMb
    }

    override fun getScreenSize(): IntArray {
        return screenPixels
    }


}

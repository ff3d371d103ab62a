/*
 * Static helpers for the app's version code and for whether device location is on, callable from
 * Java as DeviceHelper methods.
 */
package kudo.mex.app.device

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import kudo.mobile.app.ui.log.KudoLog

class DeviceHelper {
    companion object {
        /**
         * Returns -1, after logging the exception, when the package manager cannot find this app's
         * own package.
         */
        @JvmStatic
        fun getVersionCode(context: Context): Int {
            val pInfo: PackageInfo
            try {
                pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                return pInfo.versionCode

            } catch (ex: PackageManager.NameNotFoundException) {
                KudoLog.logException(ex)
            }

            return -1
        }

        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            // Before KitKat there is no location mode, so the list of allowed providers is checked
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                val locationProviders: String? =
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
                return if (!TextUtils.isEmpty(locationProviders)) {
                    // Counts as enabled only if gps is among the allowed providers, so
                    // network-only location returns false.
                    locationProviders!!.contains(LocationManager.GPS_PROVIDER)
                } else false

            } else {
                val locationMode: Int
                try {
                    locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    return false
                }

                // Any mode but off counts, so battery-saving mode, which uses no GPS, also returns
                // true.
                return locationMode != Settings.Secure.LOCATION_MODE_OFF
            }
        }
    }
}

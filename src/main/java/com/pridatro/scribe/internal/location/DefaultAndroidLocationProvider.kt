package com.pridatro.scribe.internal.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.c
import com.google.android.gms.location.d
import com.google.android.gms.location.j_2
import i.a.a.b.f.i_2

class DefaultAndroidLocationProvider(private val context: Context) : AndroidLocationProvider {

    /**
     * Lazy, so the system service is looked up on first use rather than at construction.
     */
    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val fusedLocationClient: d by lazy {
        j_2.a(context)
    }

    /**
     * Checked once per instance, and the result is reused on every later call.
     */
    private val playServicesAvailable: Boolean by lazy {
        // 0 means Play Services are available
        c.q().i(context) == 0
    }

    override fun isPlayServicesAvailable(): Boolean {
        return playServicesAvailable
    }

    /**
     * Permission is not checked here, so callers must check hasLocationPermission first.
     */
    @SuppressLint("MissingPermission")
    override fun requestLastKnownLocation(locationHandler: (UserLocation?) -> Unit) {
        // If the provider check throws, the provider is treated as disabled.
        val gpsEnabled: Boolean = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            false
        }
        val networkEnabled: Boolean = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            false
        }
        // GPS wins whenever it is enabled, so a null GPS fix returns null and network is not
        // tried.
        val androidLocation: UserLocation? = when {
            gpsEnabled -> locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER).toUserLocation()
            networkEnabled -> locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER).toUserLocation()
            else -> null
        }
        // The handler runs synchronously on the calling thread.
        return locationHandler(androidLocation)
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationHandler: (UserLocation?) -> Unit) {
        // The handler gets null unless task.o() holds.
        fusedLocationClient.n().d(LocationFailureLogger)
            .b(object : i.a.a.b.f.d<Location> {
                override fun a(task: i_2<Location>) {
                    if (task.o()) {
                        locationHandler(task.l().toUserLocation())
                    } else {
                        locationHandler(null)
                    }
                }
            })
    }

    /**
     * Either fine or coarse permission is enough.
     */
    override fun hasLocationPermission(): Boolean {
        return androidx.core.content.b.a(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.b.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * A null platform location maps to null, and the source is always OS.
     */
    private fun Location?.toUserLocation(): UserLocation? {
        return this?.let {
            UserLocation(
                LocationSource.OS,
                it.longitude,
                it.latitude,
                it.time,
                it.accuracy,
                it.provider)
        }
    }
}

/*
 * Implements location lookups with the Android LocationManager and the Play Services fused client,
 * each created lazily on first use. requestLastKnownLocation answers synchronously from the OS
 * providers. requestLocationUpdates answers asynchronously from a one-time fused last-location
 * task. The permission check accepts either fine or coarse access, and both lookups turn an
 * Android Location into a UserLocation tagged with the OS source.
 */
package com.pridatro.scribe.internal.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DefaultAndroidLocationProvider(private val context: Context) : AndroidLocationProvider {

    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Checked once per instance, so later changes in Play Services status are not seen.
     */
    private val playServicesAvailable: Boolean by lazy {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun isPlayServicesAvailable(): Boolean {
        return playServicesAvailable
    }

    /**
     * There is no permission check here; AndroidPlatformLocationSource checks
     * hasLocationPermission before calling.
     */
    @SuppressLint("MissingPermission")
    override fun requestLastKnownLocation(locationHandler: (UserLocation?) -> Unit) {
        // A provider whose status query throws is treated as disabled.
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
        val androidLocation: UserLocation? = when {
            // GPS wins when enabled; if its last fix is null, the result is null and the network
            // provider is not tried.
            gpsEnabled -> locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER).toUserLocation()
            networkEnabled -> locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER).toUserLocation()
            else -> null
        }
        // The handler runs on the calling thread before this method returns.
        return locationHandler(androidLocation)
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationHandler: (UserLocation?) -> Unit) {
        // The handler gets null unless the task succeeded.
        fusedLocationClient.lastLocation.addOnFailureListener(LocationFailureLogger)
            .addOnCompleteListener(object : OnCompleteListener<Location> {
                override fun onComplete(task: Task<Location>) {
                    if (task.isSuccessful) {
                        // A successful task can still carry a null result, which toUserLocation
                        // maps to null.
                        locationHandler(task.result.toUserLocation())
                    } else {
                        locationHandler(null)
                    }
                }
            })
    }

    override fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun Location?.toUserLocation(): UserLocation? {
        return this?.let {
            // The arguments follow UserLocation's longitude-then-latitude order, and a missing
            // provider name becomes an empty string.
            UserLocation(
                LocationSource.OS,
                it.longitude,
                it.latitude,
                it.time,
                it.accuracy,
                it.provider ?: "")
        }
    }
}

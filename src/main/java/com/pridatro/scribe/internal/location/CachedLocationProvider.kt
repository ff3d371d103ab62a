/*
 * Serves a location from memory, persisted storage or a fresh platform request, refreshing when
 * the cache time runs out. getLocation checks expiry, may start a background fetch, and returns
 * the best value it already has. requestLocation fetches only when nothing is cached, and fetch
 * results land in lastLocation through the platform callback.
 */
package com.pridatro.scribe.internal.location

import app.logging.TimeService
import app.scribe.ScribeConfig

class CachedLocationProvider(
    private val timeService: TimeService,
    private val sdkStorage: ScribeConfig,
    private val scribeLocationProvider: PlatformLocationSource,
    private val cacheDurationMillis: Long
) : LocationProvider {

    @Volatile
    private var lastLocation: UserLocation? = null

    @Volatile
    private var lastFetchTime: Long = 0

    val locationClient: app.scribe.LocationProvider? = null

    private fun isCacheExpired(): Boolean {
        // Expired when nothing was saved yet, or past the duration: with 60000 ms, a last fetch at
        // 10000 and now at 75000, 65000 > 60000 means expired.
        return lastFetchTime == 0L || timeService.getElapsedMillis() - lastFetchTime > cacheDurationMillis
    }

    private fun saveLocation(location: UserLocation?) {
        location?.let {
            sdkStorage.setUserLocation(it)
            // Only non-null saves move the timestamp forward, so a null fetch leaves the cache
            // expired and the next call retries.
            lastFetchTime = timeService.getElapsedMillis()
        }
    }

    private fun fetchLocation(currentLocation: UserLocation?, locationHandler: ((UserLocation?) -> Unit)?) {
        scribeLocationProvider.requestLocation {
            it?.apply {
                setLastLocation(this)
                // The fetched fix is persisted only when no current location was given, because
                // refreshLocation already saved that one.
                if (currentLocation == null) {
                    saveLocation(getLastLocation())
                }
            }
            locationHandler?.invoke(it)
        }
    }

    private fun refreshLocation(currentLocation: UserLocation?) {
        saveLocation(currentLocation)
        fetchLocation(currentLocation, null)
    }

    override fun getLocation(): UserLocation? {
        val currentLocation = locationClient?.location
        if (isCacheExpired()) {
            refreshLocation(currentLocation)
        }
        // A fetch started above may not have reported yet, so this can still return the older
        // value.
        return currentLocation ?: getLastLocation() ?: sdkStorage.getUserLocation()
    }

    override fun getLastLocation(): UserLocation? {
        return lastLocation
    }

    override fun requestLocation(cacheOnly: Boolean, locationHandler: (UserLocation?) -> Unit) {
        val currentLocation = getLocation()
        if (currentLocation != null) {
            return locationHandler(currentLocation)
        }
        if (cacheOnly) {
            return locationHandler(null)
        }
        fetchLocation(null, locationHandler)
    }

    fun setLastLocation(location: UserLocation) {
        this.lastLocation = location
    }
}

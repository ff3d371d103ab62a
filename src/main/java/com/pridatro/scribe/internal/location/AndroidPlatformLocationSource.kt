/*
 * Gates platform location lookups on permission and picks the fused or last-known path by Play
 * Services availability, answering the handler with null when permission is missing or the request
 * throws.
 */
package com.pridatro.scribe.internal.location

import app.logging.Scribe

class AndroidPlatformLocationSource(
    private val androidLocationProvider: AndroidLocationProvider
) : PlatformLocationSource {

    override fun requestLocation(locationHandler: (UserLocation?) -> Unit) {
        if (!androidLocationProvider.hasLocationPermission()) {
            Scribe.warn(message = "Need to set location permission to use location services.",
                tag = "ScribeSDK")
            return locationHandler(null)
        }
        // Only exceptions thrown during the request call itself are caught here; failures raised
        // inside later callbacks are not.
        try {
            if (androidLocationProvider.isPlayServicesAvailable()) {
                androidLocationProvider.requestLocationUpdates(locationHandler)
            } else {
                androidLocationProvider.requestLastKnownLocation(locationHandler)
            }
        } catch (e: Throwable) {
            Scribe.log(message = "Location listening error", throwable = e, tag = "ScribeSDK")
            return locationHandler(null)
        }
    }
}

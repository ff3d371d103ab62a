/*
 * Callback-based location lookups plus the capability checks a caller uses to choose between them.
 */
package com.pridatro.scribe.internal.location

interface AndroidLocationProvider {

    fun requestLastKnownLocation(locationHandler: (UserLocation?) -> Unit)

    fun requestLocationUpdates(locationHandler: (UserLocation?) -> Unit)

    fun isPlayServicesAvailable(): Boolean

    fun hasLocationPermission(): Boolean
}

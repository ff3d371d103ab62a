/*
 * Synchronous location reads plus a callback request that can be restricted to cached data.
 */
package com.pridatro.scribe.internal.location

interface LocationProvider {

    fun getLocation(): UserLocation?

    fun getLastLocation(): UserLocation?

    fun requestLocation(cacheOnly: Boolean, locationHandler: (UserLocation?) -> Unit)
}

/*
 * Requests one location, delivered to the handler and possibly null.
 */
package com.pridatro.scribe.internal.location

interface PlatformLocationSource {

    fun requestLocation(locationHandler: (UserLocation?) -> Unit)
}

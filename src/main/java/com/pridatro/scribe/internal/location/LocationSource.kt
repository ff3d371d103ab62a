package com.pridatro.scribe.internal.location

/**
 * Where a UserLocation came from; value is what events carry as "ls".
 */
enum class LocationSource(val value: Int) {
    OS(0),
    CACHE(1)
}

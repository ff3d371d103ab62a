/*
 * Immutable location fix: source, longitude, latitude, time, accuracy and provider name, which
 * defaults to empty.
 */
package com.pridatro.scribe.internal.location

data class UserLocation(
    val source: LocationSource,
    val longitude: Double,
    val latitude: Double,
    val time: Long,
    val accuracy: Float,
    val provider: String = ""
) {
    // No-argument constructor filled with empty values
    private constructor() : this(LocationSource.CACHE, 0.0, 0.0, 0L, 0.0f, "")
}

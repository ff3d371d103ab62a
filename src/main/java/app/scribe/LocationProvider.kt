/*
 * Declares a read-only source for the user's current location.
 */
package app.scribe

import com.pridatro.scribe.internal.location.UserLocation

interface LocationProvider {
    val location: UserLocation
}

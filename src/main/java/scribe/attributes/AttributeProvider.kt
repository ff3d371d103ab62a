package scribe.attributes

import app.scribe.UserInfo
import com.pridatro.scribe.internal.location.LocationProvider

/**
 * Supplies the attribute sets and the location provider.
 */
internal interface AttributeProvider {

    /**
     * Both maps share the device, locale, network and location keys and differ only in a few
     * request-specific ones.
     */
    val attributes: Map<String, String>
    val fallbackAttributes: Map<String, String>
    val locationManager: LocationProvider

    /**
     * The app user, set by ScribeSdk.setUserId.
     */
    var userInfo: UserInfo?
}

/*
 * Holds the settings a Scribe client reads: client name and user agent, event and transmitter
 * endpoints chosen by a staging flag, a debug flag, and nullable identifiers such as the push
 * token, advertising id, cf token, session key and user location.
 */
package app.scribe

import com.pridatro.scribe.internal.location.UserLocation

interface ScribeConfig {
  fun setPushToken(value: String?)

  fun getUserAgent(): String

  fun setStaging(staging: Boolean)

  fun setAdvertisingId(value: String?)

  fun isDebugMode(): Boolean

  fun getTransmitterSecureEndPoint(): String

  fun getEventEndPoint(): String

  fun setClientNameValue(value: String)

  fun getCfToken(): String?

  fun getSessionKey(): String?

  fun getClientName(): String

  fun getAdvertisingId(): String?

  fun getUserLocation(): UserLocation?

  fun setCfToken(value: String?)

  fun getPushToken(): String?

  fun getTransmitterInSecureEndPoint(): String

  fun setUserLocation(value: UserLocation?)
}

/*
 * Implements ScribeConfig. Most values are kept in memory, while the cf token and user location
 * are also persisted as strings through DeviceInfo. Getters for those two read storage when the
 * in-memory field is null and cache what they find. The other nullable values live only in memory
 * and start as null. The endpoints and client name are lateinit, so setStaging and
 * setClientNameValue must run before their getters or getUserAgent, which would otherwise throw
 * UninitializedPropertyAccessException.
 */
package app.scribe

import app.storage.JsonConverter
import com.pridatro.scribe.internal.location.UserLocation
import scribe.device.DeviceInfo

class ScribeConfigImpl(
    private val androidHelper: DeviceInfo,
    private val debugMode: Boolean,
    private var stubHolder: StubHolder?
) : ScribeConfig {
    /**
     * Read from storage on each access, so a value cleared through a setter stays cleared.
     */
    private val storedUserLocation: UserLocation? get() {
        // A missing key yields null; otherwise the stored JSON is parsed back into a UserLocation.
        val json = androidHelper.getString("user_location")
        return json?.let { JsonConverter.parseLocation(it) }
    }
    private val storedCfToken: String? get() =
        androidHelper.getString("cf")

    private lateinit var clientName: String

    @Volatile
    private var sessionKey: String? = null

    private lateinit var eventEndPoint: String
    private lateinit var transmitterInSecureEndPoint: String
    private lateinit var transmitterSecureEndPoint: String

    @Volatile
    private var userLocation: UserLocation? = null

    @Volatile
    private var pushToken: String? = null

    @Volatile
    private var advertisingId: String? = null

    @Volatile
    private var cfToken: String? = null
    override fun setPushToken(value: String?) {
        this.pushToken = value
    }

    override fun getUserAgent(): String {
        // Example: with client name "sampleclient" this yields "Scribe/1.0/sampleclient/Android".
        return "Scribe/1.0/${getClientName()}/Android"
    }

    override fun setAdvertisingId(value: String?) {
        advertisingId = value
    }

    override fun setStaging(staging: Boolean) {
        // Removes the stored "at" and "pi" entries on every call, whichever environment is chosen.
        androidHelper.remove("at", "pi")
        stubHolder?.name


        // Each branch sets all three endpoints, so one call initializes every lateinit endpoint
        // field.
        if (staging) {
            setEventEndPoint("https://events.staging-host.example")
            setTransmitterInSecureEndPoint("https://open.staging-host.example")
            setTransmitterSecureEndPoint("https://secure.staging-host.example")
        } else {
            setEventEndPoint("https://events.prod-host.example")

            setTransmitterInSecureEndPoint("https://open.prod-host.example")

            setTransmitterSecureEndPoint("https://secure.prod-host.example")
        }

    }
    override fun isDebugMode(): Boolean {
        return debugMode
    }
    override fun setClientNameValue(value: String) {
        this.clientName = value
    }

    /**
     * These setters are public but not part of ScribeConfig; setStaging uses them to fill the
     * endpoint fields.
     */
    fun setEventEndPoint(value: String) {
        this.eventEndPoint = value
    }

    fun setTransmitterInSecureEndPoint(value: String) {
        this.transmitterInSecureEndPoint = value
    }

    fun setTransmitterSecureEndPoint(value: String) {
        this.transmitterSecureEndPoint = value
    }

    private fun fetchCfToken(): String? {
        return storedCfToken
    }

    override fun setCfToken(cfToken: String?) {
      this.cfToken = cfToken
        // Writing through to the "cf" key lets getCfToken on a new instance recover the token from
        // storage.
        androidHelper.putString("cf", cfToken, false)
    }

    override fun getPushToken(): String? {
        return pushToken
    }

    override fun setUserLocation(value: UserLocation?) {
        userLocation = value
        // The location is serialized to JSON before it is stored; a null location passes null on
        // to putString.
        androidHelper.putString("user_location", value?.let { JsonConverter.locationToJson(it) }, false)
    }

    /**
     * While both memory and storage hold null, every call reads storage again.
     */
    override fun getCfToken(): String? {
       // The check and set are not atomic, so racing threads may each read the stored value.
       if(cfToken == null){
           cfToken = fetchCfToken()
       }
      return cfToken
    }

    override fun getAdvertisingId(): String? {
        return advertisingId
    }

    override fun getUserLocation(): UserLocation? {
        // Uses the same fallback as getCfToken. It is also not atomic, and it keeps reading
        // storage while no location is stored.
        if (userLocation == null) {
            userLocation = fetchUserLocation()
        }
        return userLocation
    }

    private fun fetchUserLocation(): UserLocation? {
        return storedUserLocation
    }

    override fun getSessionKey(): String? {
        return sessionKey
    }

    override fun getClientName(): String {
      return clientName
    }

    override fun getTransmitterSecureEndPoint(): String {
        return transmitterSecureEndPoint
    }

    override fun getEventEndPoint(): String {
        return eventEndPoint
    }

    override fun getTransmitterInSecureEndPoint(): String {
        return  transmitterInSecureEndPoint
    }


}

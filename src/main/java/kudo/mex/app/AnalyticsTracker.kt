/*
 * Wraps ScribeClient for the app. initialize sets up the client under a fixed client name and
 * registers a listener that logs each event it receives. identifyUser passes on the push token and
 * user id. trackEvent sends events enriched with country, role and grab id from UserPreferences.
 * KudoMexApplication calls initialize during onCreate, before identifyUser.
 */
package kudo.mex.app

import app.event.EventListener
import app.event.TrackEvent
import app.scribe.AttributeBuilder
import app.scribe.ScribeClient
import kudo.mobile.app.ui.log.KudoLog
import dorberel.common.prefs.UserPreferences

class AnalyticsTracker(private val scribe: ScribeClient, private val mUserPref: UserPreferences) {

  fun initialize() {
    scribe.initialize("sampleclient", false, false, false)
    KudoLog.logDebug("Scribe Session Id: ${scribe.sessionId}")
    scribe.eventsProvider.register(ScribeListener())
  }


  @JvmOverloads
  fun trackEvent(state: String, event: String, params: Map<String, String> = mapOf()) {
    // Events are dropped without any log unless both the role and the grab id are non-blank.
    val role = mUserPref.getRole()
    if (role.isNotBlank()) {
      val grabId = mUserPref.getGrabId()
      if (grabId.isNotBlank()) {
        val map = params.toMutableMap()
        // The fixed keys are written after params is copied, so they overwrite caller entries of
        // the same name; for example, a caller's "STATENAME" is replaced by state.
        map.put("STATENAME", state)
        map.put("COUNTRY", mUserPref.getCountry())
        map.put("USER_ROLE", mUserPref.getRole())
        map.put("USER_GRAB_ID", mUserPref.getGrabId())
        val attributes = AttributeBuilder(map)
        KudoLog.logDebug("attributes = ${attributes.toString()}")
        // Example: event "login" is sent as "info.login".
        scribe.trackEvent("info.$event", attributes)
      }
    }
  }

  fun trackState(state: String, event: String) {
    trackEvent(state, event, mutableMapOf())
  }

  fun identifyUser(token: String, publicUserId: String) {
    scribe.setPushToken(token)
    scribe.setUserId(publicUserId)
  }

  class ScribeListener : EventListener {
    override fun onEvent(event: TrackEvent) {
      KudoLog.logDebug("Scribe Listener: ${event.attributes}")
    }
  }
}

package app.scribe

import app.event.EventSink

/**
 * The SDK as the app sees it (ScribeSdk, built by ScribeFactory).
 */
interface ScribeClient {
    val eventsProvider: EventSink

    val sessionId: String?

    fun initialize(clientType: String, staging: Boolean, initCrashManager: Boolean, crashManagerDebug: Boolean)

    fun setUserId(userId: String)

    fun setDeviceId(deviceId: String)

    fun setPushToken(token: String?)

    fun trackEvent(eventName: String, attributeBuilder: AttributeBuilder?)
}

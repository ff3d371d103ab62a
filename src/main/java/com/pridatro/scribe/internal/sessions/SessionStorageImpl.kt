/*
 * Stores only a session's SessionState, as JSON under the key AppSession through DeviceInfo. On
 * load it rebuilds a TimeSession from that state through the factory.
 */
package com.pridatro.scribe.internal.sessions

import scribe.device.DeviceInfo
import app.storage.JsonConverter

internal class SessionStorageImpl(
    private val androidHelper: DeviceInfo,
    private val sessionFactory: SessionFactory
) : SessionStorage {
    private fun readSession(): SessionState? = androidHelper.getString("AppSession")?.let { JsonConverter.parseSessionState(it) }

    private fun writeSession(sessionState: SessionState, isNewSession: Boolean) {
        androidHelper.putString("AppSession", JsonConverter.stateToJson(sessionState), isNewSession)
    }


    /**
     * Returns null when nothing is stored. The limits and TimeService come from the factory, not
     * from storage.
     */
    override fun load(): TimeSession? {
        return readSession()?.let {
            sessionFactory.createSession(it)
        }
    }

    override fun save(session: TimeSession, isNewSession: Boolean) {
        writeSession(session.state, isNewSession)
    }
}

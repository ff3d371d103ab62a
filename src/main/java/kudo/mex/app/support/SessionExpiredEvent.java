/*
 * Event type with no fields; its no-argument constructor does nothing.
 */
package kudo.mex.app.support;

public class SessionExpiredEvent {

    public SessionExpiredEvent() {

    }
}

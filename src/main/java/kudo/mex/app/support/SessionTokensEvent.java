/*
 * The constructor accepts two strings but stores neither, so instances carry no data.
 */
package kudo.mex.app.support;

public class SessionTokensEvent {
    public SessionTokensEvent(String first, String second) {
    }
}

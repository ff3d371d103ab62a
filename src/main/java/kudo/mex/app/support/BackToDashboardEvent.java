/*
 * Event type with no fields, so only its class carries meaning.
 */
package kudo.mex.app.support;

public class BackToDashboardEvent {
}

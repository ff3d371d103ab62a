/*
 * Combines event recording and crash submission into a single sink type.
 */
package app.dispatch

internal interface ScribeSink: EventSink, CrashSink

/*
 * Logger contract behind the Scribe facade. Implementations decide which levels produce output and
 * expose that decision through isEnabled.
 */
package app.logging

import app.scribe.LogLevel

/** Minimal logging abstraction. */
interface ScribeLogger {
    fun info(message: String)

    fun debug(message: String)

    fun error(tag: String, message: String, throwable: Throwable?, includeStackTrace: Boolean = false)

    fun warn(tag: String, message: String, throwable: Throwable?)

    fun isEnabled(level: LogLevel): Boolean
}

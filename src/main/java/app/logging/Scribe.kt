/*
 * Process-wide facade that delegates every call to one ScribeLogger, by default a LogcatLogger
 * with its default settings.
 */
package app.logging

import app.scribe.LogLevel

/** SDK logger */
object Scribe {

    private var logger: ScribeLogger = LogcatLogger()

    fun getLogger(): ScribeLogger = logger

    /**
     * Uses the fixed tag ScribeSDK and leaves includeStackTrace at the interface default.
     */
    fun error(message: String, throwable: Throwable?) = logger.error("ScribeSDK", message, throwable)


    fun isEnabled(level: LogLevel): Boolean = logger.isEnabled(level)


    fun isDebugEnabled(): Boolean = logger.isEnabled(LogLevel.DEBUG)


    fun debug(message: String) = logger.debug(message)


    fun info(message: String) = logger.info(message)


    fun warn(tag: String, message: String, throwable: Throwable? = null) = logger.warn(tag, message, throwable)


    /**
     * Routes to logger.error, so the output and reporting follow the error path.
     */
    fun log(tag: String, message: String, throwable: Throwable?, includeStackTrace: Boolean = false) =
        logger.error(tag, message, throwable, includeStackTrace)
}

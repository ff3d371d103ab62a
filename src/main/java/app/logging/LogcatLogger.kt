/*
 * Writes SDK messages to Android logcat when the configured logcatLevel allows them, and forwards
 * errors and warnings to an optional ErrorReporter. Each public method checks the level first.
 * Info, debug and warn text is written in chunks, while errors are written in one call together
 * with the throwable. Reporting to the ErrorReporter depends only on reportErrors, not on the
 * logcat level. The reporter is volatile so it can be swapped from another thread through
 * setReporter.
 */
package app.logging

import android.util.Log
import app.scribe.LogLevel

/**
 * Default SDK Logger implementation.
 */
internal class LogcatLogger(
    val logcatLevel: LogLevel = LogLevel.NONE,
    @Volatile private var reporter: ErrorReporter? = null,
    private val reportErrors: Boolean = true,
    private val chunkSize: Int = 1000,
) : ScribeLogger {
    fun setReporter(reporter: ErrorReporter?) {
        this.reporter = reporter
    }

    private fun writeToLogcat(level: LogLevel, message: String) {
        when (level) {
            LogLevel.DEBUG -> Log.d("ScribeSDK", message)
            LogLevel.INFO -> Log.i("ScribeSDK", message)
            LogLevel.WARN -> Log.w("ScribeSDK", message)
            LogLevel.ERROR -> Log.e("ScribeSDK", message)
            else -> {} // Nothing is written for other levels
        }
    }

    /**
     * Splits the message into pieces of chunkSize so long text is written as several lines. For
     * example, 2500 characters with chunkSize 1000 gives numChunks 2 and pieces 0-1000, 1000-2000
     * and 2000-2500. An empty message still writes one empty piece.
     */
    private fun logChunked(level: LogLevel, message: String) {
        val numChunks = message.length / chunkSize
        for (i in 0..numChunks) {
            val start = i * chunkSize
            val end = minOf(start + chunkSize, message.length)
            writeToLogcat(level, message.substring(start, end))
        }
    }

    override fun info(message: String) {
        if (logcatLevel.allows(LogLevel.INFO)) {
            logChunked(LogLevel.INFO, message)
        }
    }

    override fun debug(message: String) {
        if (logcatLevel.allows(LogLevel.DEBUG)) {
            logChunked(LogLevel.DEBUG, message)
        }
    }

    /**
     * Logcat gets the throwable under a tag suffixed with the caller's tag. The reporter receives
     * a stack trace only when one is requested and DEBUG is enabled.
     */
    override fun error(tag: String, message: String, throwable: Throwable?, includeStackTrace: Boolean) {
        if (logcatLevel.allows(LogLevel.ERROR)) {
            Log.e("ScribeSDK.$tag", message, throwable)
        }
        if (reportErrors) {
            reporter?.report("scribe.error", tag, message, throwable, includeStackTrace && isEnabled(LogLevel.DEBUG))
        }
    }

    /**
     * The throwable reaches only the reporter, never logcat, and warnings are always reported
     * without a stack trace.
     */
    override fun warn(tag: String, message: String, throwable: Throwable?) {
        if (logcatLevel.allows(LogLevel.WARN)) {
            logChunked(LogLevel.WARN, message)
        }
        if (reportErrors) {
            reporter?.report("scribe.warn", tag, message, throwable, false)
        }
    }

    override fun isEnabled(level: LogLevel): Boolean = logcatLevel.allows(level)
}

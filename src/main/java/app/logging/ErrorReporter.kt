package app.logging

/** Reports SDK errors and warnings as events. */
interface ErrorReporter {
    /**
     * includeStackTrace asks for the throwable's stack trace to be attached.
     */
    fun report(eventName: String, tag: String, message: String, throwable: Throwable?, includeStackTrace: Boolean)
}

package app.crash

/**
 * Handles at startup a crash report left by a previous run of the application.
 */
internal interface CrashManager {
    /**
     * Initialises the crash handler.
     *
     * @param immediate Whether to process a crash immediately.
     */
    fun init(immediate: Boolean)
}

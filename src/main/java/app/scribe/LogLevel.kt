package app.scribe

/**
 * Logcat threshold of the SDK logger, lowest first; NONE lets nothing through.
 */
enum class LogLevel {
    DEBUG, INFO, WARN, ERROR, NONE;

    /** Whether a message at [level] passes this threshold. */
    fun allows(level: LogLevel): Boolean = level != NONE && level.ordinal >= ordinal
}

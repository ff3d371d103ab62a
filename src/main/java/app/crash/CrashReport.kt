package app.crash

/**
 * Simple representation of a report including unexpected error or crash.
 * Used internally by the crash repository and the crash handler.
 */
internal data class CrashReport(
    val time: Long = 0,
    val error: String? = null,
    val loopingCrash: Boolean = false
)

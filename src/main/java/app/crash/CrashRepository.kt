package app.crash

/**
 * load returns null when no report from a previous run is stored or it cannot be read.
 */
internal interface CrashRepository {
    /**
     * Called with a crash report once it has been sent.
     *
     * @param crashReport crash information that was handled
     */
    fun save(crashReport: CrashReport)

    /**
     * Tries to load crash information from previous unexpected termination.
     * If crash or critical error occurred on previous run of the application
     * the loaded report is passed to the crash handling manager.
     */
    fun load(): CrashReport?
}

package app.crash

/**
 * The block receives a trigger; calling it ends the caller's wait.
 */
internal interface RunStrategy {
    /**
     * Runs the supplied methodBlock and waits until it notifies completion via trigger function
     */
    fun run(methodBlock: ((() -> Unit) -> Unit))
}

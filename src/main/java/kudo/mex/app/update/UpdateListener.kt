/*
 * Callbacks from UpdateChecker for when no update is needed and for when the user declines.
 */
package kudo.mex.app.update

interface UpdateListener {
    fun onUpdateNotNeeded()
    fun onUpdateDeclined()
}

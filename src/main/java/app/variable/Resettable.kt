/*
 * Module-internal contract for objects whose state can be flushed.
 */
package app.variable

internal interface Resettable {
    fun flush()
}

/*
 * Module-internal contract for an object that can be run through execute.
 */
package app.variable

internal interface Executable {
    fun execute()
}

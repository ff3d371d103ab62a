/*
 * Contract for supplying a non-null value of type T on demand.
 */
package scribe.config

internal interface Loader<out T : Any> {

    fun load(): T
}

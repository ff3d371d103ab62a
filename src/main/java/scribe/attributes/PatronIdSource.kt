/*
 * Exposes the optional patron id to readers that need only that value.
 */
package scribe.attributes

internal interface PatronIdSource {
    val patronId: String?
}

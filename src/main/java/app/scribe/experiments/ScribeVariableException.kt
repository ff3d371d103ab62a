/*
 * An unchecked exception thrown when defining a Scribe variable fails.
 */
package app.scribe.experiments

internal class ScribeVariableException(message: String) : RuntimeException(message)

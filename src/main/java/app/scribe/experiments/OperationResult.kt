/*
 * Result of an operation: a success flag, an optional HTTP code and two optional mode flags.
 */
package app.scribe.experiments

internal data class OperationResult(
        var success: Boolean = false,
        var httpCode: Int? = null,
        val unAuthorizedMode: Boolean? = null,
        val patIdDisabled: Boolean? = null
)

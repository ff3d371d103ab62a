/*
 * Outcome of one upload; responsePayload holds the response body on success.
 */
package app.network

data class NetworkResponse(val isSuccess: Boolean, val responsePayload: String? = null)

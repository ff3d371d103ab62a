/*
 * Builds a typed service client for a base URL, with optional extras.
 */
package app.network

interface ApiBuilder {
    fun <T> createApi(url: String, service: Class<T>, withHeaders: Boolean = false, withGzip: Boolean = false): T
}

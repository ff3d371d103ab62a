/*
 * Mutable holder for one call's outcome: status code, parsed body, error text and success flag.
 */
package dorberel.common.calladapter

class ApiResponse<T> {

    var status: Int = 0
    var body: T? = null
    var errorMessage: String? = null
    var success: Boolean = false


}

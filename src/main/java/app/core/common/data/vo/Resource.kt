package app.core.common.data.vo

import app.core.common.data.resource.ResourceStatus

/**
 * What a screen observes for one load: LOADING, SUCCESS with its data, or ERROR with the failure
 * code and message of the call.
 */
data class Resource<T>(
    @JvmField val status: ResourceStatus,
    @JvmField val code: Int,
    @JvmField val message: String?,
    @JvmField val data: T?
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, 0, null, data)

        @JvmStatic
        fun <T> error(code: Int, message: String?, data: T?): Resource<T> =
            Resource(ResourceStatus.ERROR, code, message, data)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(ResourceStatus.LOADING, 0, null, data)
    }
}

package app.core.common.data.resource

/** The state a [app.core.common.data.vo.Resource] is in. */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}

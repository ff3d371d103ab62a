/*
 * Turns the ApiResponse LiveData from fetchFromNetwork into a LiveData of Resource. The value
 * starts as loading, then becomes success with the body or error with the status and message.
 * Subclasses supply only fetchFromNetwork, and callers observe getResult().
 */
package dorberel.common.calladapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.core.common.data.vo.Resource

abstract class NetworkBoundResource<ResultType> {

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.loading(null)
        // Called from the base initializer, so overrides run before subclass properties are
        // initialized and must not rely on them.
        val apiResponse = fetchFromNetwork()


        // MediatorLiveData observes a source only while result has active observers. The request
        // starts when the source becomes active, so it waits until getResult() is observed.
        result.addSource(apiResponse, object : Observer<ApiResponse<ResultType>> {
            override fun onChanged(response: ApiResponse<ResultType>) {
                if (response.success) {
                    setResult(Resource.success(response.body))
                } else {
                    onFetchFailed()
                    setResult(Resource.error(response.status, response.errorMessage, null))
                }
            }
        })
    }

    fun getResult(): LiveData<Resource<ResultType>> {
        return result
    }

    private fun onFetchFailed() {}

    private fun setResult(newValue: Resource<ResultType>) {
        // An equal value is not set again, so observers are not notified twice for the same
        // Resource.
        if (!objectsEqual(result.value, newValue)) {
            result.value = newValue
        }
    }

    protected abstract fun fetchFromNetwork(): LiveData<ApiResponse<ResultType>>

    companion object {
        // Null-safe equality: two nulls count as equal, and == calls equals only on a non-null
        // first value.
        private fun objectsEqual(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first == second
        }
    }
}

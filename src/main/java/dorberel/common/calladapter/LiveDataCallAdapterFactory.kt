/*
 * Gives Retrofit a LiveDataCallAdapter for service methods declared as LiveData<ApiResponse<T>>. T
 * becomes the type to parse, and the retry count comes from the method's Retry annotation. Other
 * return types are left to other factories, and a LiveData of anything other than a parameterized
 * ApiResponse is rejected.
 */
package dorberel.common.calladapter

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import shared.core.data.network.annotation.Retry

class LiveDataCallAdapterFactory(
    private val context: Context,
    private val gson: Gson
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        // Returning null tells Retrofit to ask the next registered factory.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }

        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)

        val rawObservableType = getRawType(observableType)

        // A method declared as LiveData of another type throws here, when Retrofit builds the
        // adapter for it, not when the request runs.
        if (rawObservableType != ApiResponse::class.java) {

            throw IllegalArgumentException("type must be a resource")
        }

        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }

        var retryCount = 0
        // The first Retry wins. Without one, retryCount stays 0, so a timed-out call is not
        // retried.
        for (annotation in annotations) {
            if (annotation is Retry) {
                retryCount = annotation.value
                break
            }
        }
        // Example: for LiveData<ApiResponse<List<String>>>, bodyType is List<String>, which Gson
        // later uses to parse the raw body.
        val bodyType = getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(this.context, this.gson, retryCount, bodyType)
    }
}

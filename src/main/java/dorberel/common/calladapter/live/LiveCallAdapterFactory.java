/*
 * Lets Retrofit methods declared as LiveData<ApiResponse<T>> be served by LiveCallAdapter. get()
 * validates the return type, picks up the Retry count, and passes the Context, Gson, that count
 * and T to a new adapter, which then enqueues the call and retries timeouts up to that count.
 */
package dorberel.common.calladapter.live;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import core.common.arch.network.ApiResponse;
import shared.core.data.network.annotation.Retry;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Retrofit call adapter factory for methods that return LiveData<ApiResponse<T>>. T becomes the type
 * that the envelope's data field is decoded into.
 */
public class LiveCallAdapterFactory extends CallAdapter.Factory {

    private final Context context;
    private final Gson gson;

    public LiveCallAdapterFactory(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Null tells Retrofit to try the next registered factory for return types other than
        // LiveData.
        if (CallAdapter.Factory.getRawType(type) != LiveData.class) {
            return null;
        }

        // Assumes LiveData is declared with a type argument. Example: LiveData<ApiResponse<User>>
        // gives ApiResponse<User> here and User below.
        Type observableType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        Class rawObservableType = CallAdapter.Factory.getRawType(observableType);
        // A LiveData of anything but a parameterized ApiResponse throws during service creation,
        // since T is needed to decode the data field.
        if (rawObservableType != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }

        // Defaults to 0, which means a timeout is reported at once without a retry.
        int retryCount = 0;
        for (Annotation annotation : annotations) {
            if (annotation instanceof Retry) {
                retryCount = ((Retry) annotation).value();
            }
        }

        Type responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveCallAdapter<>(context, gson, retryCount, responseType);
    }
}

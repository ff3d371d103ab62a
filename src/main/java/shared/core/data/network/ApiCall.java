package shared.core.data.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Response;

/** A retrofit call on the raw body that reports its outcome through ApiCallback and NetworkCallback. */
public interface ApiCall<T> {

    Response<ResponseBody> execute() throws IOException;

    void enqueue(Callback<ResponseBody> callback);

    void enqueueWithCallbacks(ApiCallback<T> callback, NetworkCallback networkCallback);

    Request request();

    void cancel();

    boolean isCanceled();

    ApiCall<T> clone();
}

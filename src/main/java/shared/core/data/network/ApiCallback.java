package shared.core.data.network;

/** Outcome of one API call: decoded data, an envelope/HTTP error code with its message, or an exception. */
public interface ApiCallback<T> {

    void onSuccess(T data);

    void onApiError(int code, String message);

    void onError(Throwable throwable);
}

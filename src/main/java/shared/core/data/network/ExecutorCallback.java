package shared.core.data.network;

import java.util.concurrent.Executor;

/** Hands each outcome to the wrapped callback on the given executor. */
public class ExecutorCallback<T> implements ApiCallback<T> {

    private final Executor executor;
    private final ApiCallback<T> callback;

    public ExecutorCallback(Executor executor, ApiCallback<T> callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onSuccess(T data) {
        executor.execute(() -> callback.onSuccess(data));
    }

    @Override
    public void onApiError(int code, String message) {
        executor.execute(() -> callback.onApiError(code, message));
    }

    @Override
    public void onError(Throwable throwable) {
        executor.execute(() -> callback.onError(throwable));
    }
}

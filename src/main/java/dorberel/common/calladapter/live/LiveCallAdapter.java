/*
 * Turns a Retrofit call into a LiveData that sends the request once, when the LiveData first
 * becomes active, and posts a single ApiResponse describing the outcome. adapt wraps the call in a
 * LiveRetryCall, whose Retrofit callback sends each response through handleResponse and parseBody.
 * parseBody checks the envelope code against ApiCodes.successCodes and hands either the decoded
 * data, or the code and message, to the ApiCallback. Timeouts are retried on a clone while retries
 * remain, and network failures go to the NetworkCallback on the main looper.
 */
package dorberel.common.calladapter.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.ResponseBody;

import shared.core.data.event.MaintenanceEvent;
import shared.core.data.network.ApiCall;
import shared.core.data.network.ApiCallback;
import shared.core.data.network.DateFormatter;
import shared.core.data.network.DateParser;
import shared.core.data.network.ExecutorCallback;
import shared.core.data.network.NetworkCallback;
import core.common.arch.network.ApiResponse;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import dorberel.common.calladapter.ApiCodes;
import dorberel.common.calladapter.LiveDataAdapterFactory;

/**
 * Adapts a Retrofit call into LiveData<ApiResponse<R>>. Retrofit hands over the raw body, and this
 * class reads the JSON envelope (code, message, data) itself, decoding data into responseType.
 */
public class LiveCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {

    private final Context context;
    private final Gson gson;
    private final int retryCount;
    private final Type responseType;

    public LiveCallAdapter(Context context, Gson gson, int retryCount, Type responseType) {
        this.context = context;
        this.gson = gson;
        this.retryCount = retryCount;
        this.responseType = responseType;
    }

    /**
     * Asks Retrofit for the raw ResponseBody instead of R, so its converter leaves the bytes alone
     * and parseBody can read the envelope; this is why the call is cast to Call<ResponseBody> in
     * onActive.
     */
    @Override
    public Type responseType() {
        return TypeToken.get(ResponseBody.class).getType();
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
        return new LiveData<ApiResponse<R>>() {

            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                // The flag makes the request run at most once per LiveData instance, however often
                // onActive() is called again.
                if (started.compareAndSet(false, true)) {
                    // One ApiResponse is filled by whichever callback fires and then posted.
                    final ApiResponse<R> resource = new ApiResponse<>();

                    // the call carries the raw body, see responseType()
                    LiveRetryCall<R> liveRetryCall = new LiveRetryCall<>(context, (Call<ResponseBody>) (Call<?>) call, retryCount, gson, responseType);
                    liveRetryCall.enqueueWithCallbacks(new ApiCallback<R>() {

                        @Override
                        public void onError(Throwable throwable) {
                            // Any transport or parsing failure reported through onError ends with
                            // status 5 and the exception's localized message, which may be null.
                            resource.setStatus(5);
                            resource.setMessage(throwable.getLocalizedMessage());
                            postValue(resource);
                        }

                        @Override
                        public void onSuccess(R data) {
                            // Only data is set; the status keeps whatever new ApiResponse() gave it (0).
                            resource.setData(data);
                            postValue(resource);
                        }

                        @Override
                        public void onApiError(int code, String message) {
                            // An envelope whose code is not in the success list is passed through:
                            // the status is that code and the message is the envelope's message.
                            resource.setStatus(code);
                            resource.setMessage(message);
                            postValue(resource);
                        }
                    }, new NetworkCallback() {
                        @Override
                        public void onNetworkError() {
                            // Timeouts with no retries left and connect failures, whether raised
                            // while sending or while reading the body, land here; only the status
                            // is set.
                            resource.setStatus(1);
                            postValue(resource);
                        }

                        @Override
                        public void onUnavailable() {
                            resource.setStatus(7);
                            postValue(resource);
                        }
                    });
                }
            }
        };
    }


    /**
     * Wraps one Retrofit call together with the number of retries it still has. Each retry builds
     * a new LiveRetryCall on a cloned delegate with one fewer retry, so a count of 2 allows at
     * most three attempts.
     */
    private static class LiveRetryCall<M> implements ApiCall<M>, Cloneable {

        private final Call<ResponseBody> delegate;
        private final int retriesLeft;
        private final Context context;
        private final Gson gson;
        /**
         * The parser and formatter are created per instance from the context, so every retry clone
         * builds its own; only handleMaintenance uses them.
         */
        private final DateParser dateParser;
        private final DateFormatter dateFormatter;
        private Type responseType;


        LiveRetryCall(Context context, Call<ResponseBody> delegate, int retriesLeft, Gson gson, Type responseType) {
            this.delegate = delegate;
            this.retriesLeft = retriesLeft;
            this.context = context;
            this.gson = gson;
            this.dateParser = new DateParser(context);
            this.dateFormatter = new DateFormatter(context);
            this.responseType = responseType;
        }

        @Override
        public Response<ResponseBody> execute() throws IOException {
            try {
                Response<ResponseBody> response = delegate.execute();
                // errorBody is passed because a 503 is not a successful response; for any other
                // code handleMaintenance returns false without touching the body.
                boolean maintenance = handleMaintenance(response.code(), response.errorBody());

                if (!maintenance) {
                    return response;
                }
            } catch (SocketTimeoutException ste) {
                // A Retrofit Call runs only once, so retry() uses a clone. A timeout with no
                // retries left is rethrown.
                if (retriesLeft > 0) {
                    return retry();
                }
                throw ste;
            } catch (IOException exception) {
                throw exception;
            }
            // Reached only for a 503, so callers get null instead of a response in that case.
            return null;
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        private Executor callbackExecutor(Handler handler) {
            // Adapts the handler into an Executor whose execute posts the runnable to that
            // handler's looper.
            return handler::post;
        }

        /**
         * Linear scan of ApiCodes.successCodes: for example, code 500 is in the list and counts as
         * success, while 200 is not and is treated as an API error.
         */
        private boolean isSuccessCode(int code) {
            boolean success = false;
            for (int i = 0; i < ApiCodes.successCodes.length; i++) {
                if (code == ApiCodes.successCodes[i]) {
                    success = true;
                    break;
                }
            }
            return success;
        }

        /**
         * The data value arrives as text. With a String responseType it is handed over unchanged
         * through an unchecked cast; otherwise Gson parses it into responseType, and a malformed
         * value throws JsonParseException, which handleResponse catches.
         */
        private void deliverString(String data, ApiCallback<M> callback) {
            Type stringType = new TypeToken<String>() {
            }.getType();
            if (!responseType.equals(stringType)) {
                callback.onSuccess(gson.fromJson(data, responseType));
            } else {
                callback.onSuccess((M) data);
            }
        }

        private void parseBody(Response<ResponseBody> response, ApiCallback<M> callback) throws IOException, JSONException {
            // Reading the whole body can still hit the network and throw SocketTimeoutException.
            // The envelope must contain code and message even on success, or getInt and getString
            // throw JSONException.
            String bodyString = response.body().string();
            JSONObject bodyObject = new JSONObject(bodyString);
            int code = bodyObject.getInt("code");
            String message = bodyObject.getString("message");
            Log.d(LiveDataAdapterFactory.class.getCanonicalName(), "API CODE " + code);
            Log.d(LiveDataAdapterFactory.class.getCanonicalName(), "BODY OBJECT  : " + bodyString);

            if (isSuccessCode(code)) {
                // For a non-string data value, org.json's getString returns its JSON text, which
                // deliverString then decodes.
                deliverString(bodyObject.getString("data"), callback);
            } else {
                callback.onApiError(code, message);
            }
        }

        private void handleResponse(Response<ResponseBody> response, ApiCallback<M> callback, NetworkCallback errorCallback) {
            try {
                Log.d("CallAdapterFactory", response.message());
                // isSuccessful covers HTTP 200 to 299; other statuses never reach the envelope and
                // become onError with the HTTP message.
                if (response.isSuccessful()) {

                    parseBody(response, callback);
                } else {
                    callback.onError(new Throwable("Something went wrong : " + response.message()));
                }
            } catch (SocketTimeoutException | ConnectException stec) {
                // These must be caught before the IOException clause below because both are
                // IOException subclasses; a timeout while reading the body is not retried here,
                // only reported.
                if (errorCallback != null) {
                    // Posted to the main looper, as onFailure does; this runs on the network thread.
                    new Handler(Looper.getMainLooper()).post(errorCallback::onNetworkError);
                }
            } catch (IOException | JSONException | JsonParseException ex) {
                Log.e(LiveDataAdapterFactory.class.getSimpleName(), " EXCEPTION ACME CALL ADAPTER" + ex);
                callback.onError(ex);
            }

        }

        /**
         * Builds the Retrofit callback. Normal results go through retryCallback, the ApiCallback
         * wrapped in an ExecutorCallback built on an executor that posts to the handler, while
         * network errors are posted to the main looper directly.
         */
        private Callback<ResponseBody> createCallback(ApiCallback<M> callback, NetworkCallback errorCallback, Handler handler) {

            ApiCallback<M> retryCallback = new ExecutorCallback<>(
                    callbackExecutor(handler),
                    callback
            );

            return new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    handleResponse(response, retryCallback, errorCallback);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Example: with retriesLeft 1, a first timeout enqueues a clone with 0
                    // retries; a second timeout then falls to the next branch and reports
                    // onNetworkError.
                    if (t instanceof SocketTimeoutException && retriesLeft > 0) {
                        // Passes the unwrapped callback because the new call wraps it again in its
                        // own createCallback.
                        retryEnqueue(callback, errorCallback);
                    } else if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                        if (errorCallback != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    errorCallback.onNetworkError();
                                }
                            });
                        }
                    } else {
                        retryCallback.onError(t);
                    }
                }
            };
        }

        // A 503 means maintenance: posts a MaintenanceEvent and returns true.
        boolean handleMaintenance(int code, ResponseBody body) {
            boolean retVal = false;
            // Every 503 returns true, whether or not the body parses; all other codes return false
            // without reading the body.
            if (code == 503) {
                // try parsing body
                String bodyString = "";
                try {
                    bodyString = body.string();
                } catch (IOException ex) {
                }


                try {
                    JSONObject object = new JSONObject(bodyString);
                    // message must be an object holding a complishment string; if either is
                    // missing, the JSONException skips the event, though the method still returns
                    // true.
                    JSONObject message = object.getJSONObject("message");
                    Date resultDate = null;
                    String resultTime = "00:00";

                    try {
                        // A full date and time fills resultTime with its hour and minute, and the
                        // third event argument then stays false.
                        resultDate = dateParser.parse(message.getString("complishment"), "yyyy-MM-dd HH:mm");
                        resultTime = dateFormatter.format(resultDate, "HH:mm");
                    } catch (ParseException ex) {
                    }

                    // Only a date without a time reaches this branch: resultTime stays 00:00, and
                    // the flag is true when that day lies after the current time.
                    if (resultDate == null) {
                        try {
                            Date tmpDate = dateParser.parse(message.getString("complishment"), "yyyy-MM-dd");
                            retVal = tmpDate.after(Calendar.getInstance().getTime());
                        } catch (ParseException ex) {
                        }
                    }

                    EventBus.getDefault().post(new MaintenanceEvent(resultTime, true, retVal));
                } catch (JSONException ex) {
                }
                retVal = true;
            }

            return retVal;
        }

        /**
         * Runs a clone with one retry fewer; further timeouts recurse through execute until the
         * count reaches 0 and the timeout is thrown.
         */
        private Response<ResponseBody> retry() throws IOException {
            return new LiveRetryCall<M>(
                    context,
                    delegate.clone(),
                    retriesLeft - 1,
                    gson,
                    responseType)
                    .execute();
        }

        private void retryEnqueue(ApiCallback<M> callback, NetworkCallback errorCallback) {
            // A retry is enqueued only when errorCallback is non-null, which adapt always
            // provides.
            if (errorCallback != null) {
                new LiveRetryCall<M>(context,
                        delegate.clone(),
                        retriesLeft - 1,
                        gson,
                        responseType)
                        .enqueueWithCallbacks(callback, errorCallback);
            }
        }

        @Override
        public ApiCall<M> clone() {
            return new LiveRetryCall<>(
                    context,
                    delegate.clone(),
                    retriesLeft,
                    gson,
                    responseType);
        }

        @Override
        public void enqueueWithCallbacks(ApiCallback<M> callback, NetworkCallback errorCallback) {
            // Results are delivered on the main looper. enqueueOnHandler lets a caller choose
            // another handler, though network errors still go to the main looper.
            enqueueOnHandler(
                    callback,
                    errorCallback,
                    new Handler(Looper.getMainLooper())
            );
        }

        public void enqueueOnHandler(ApiCallback<M> callback, NetworkCallback errorCallback, Handler handler) {
            enqueue(createCallback(callback, errorCallback, handler));
        }

        @Override
        public void enqueue(Callback<ResponseBody> callback) {
            delegate.enqueue(callback);
        }

    }


}

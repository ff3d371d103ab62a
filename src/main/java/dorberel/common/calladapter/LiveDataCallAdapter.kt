/*
 * Adapts Retrofit calls into LiveData that sends each request once, when it is first observed, and
 * publishes the outcome as an ApiResponse. The adapter makes Retrofit hand over the raw
 * ResponseBody. CallLiveData wraps that call in a RetryingCall, which parses the body with Gson
 * against the declared type. Results go through ResultCallback and network failures through
 * NetworkListener, and both fill and post the same ApiResponse. RetryingCall re-enqueues a clone
 * on socket timeouts while its counter is above zero, reports HTTP 503 as an EventBus
 * MaintenanceEvent instead of a callback, and sends connectivity problems to the NetworkCallback
 * through a Handler.
 */
package dorberel.common.calladapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Request
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import shared.core.data.event.MaintenanceEvent
import shared.core.data.network.ApiCallback
import shared.core.data.network.DateFormatter
import shared.core.data.network.DateParser
import shared.core.data.network.ExecutorCallback
import shared.core.data.network.NetworkCallback
import shared.core.data.network.NoConnectivityException
import shared.core.data.network.ApiCall

class LiveDataCallAdapter<R> constructor(
    private val context: Context,
    private val gson: Gson,
    private val retryCount: Int,
    private val responseType: Type
) : CallAdapter<R, LiveData<ApiResponse<R>>> {


    /**
     * Retrofit converts the body to this type rather than the declared one, so every response
     * arrives as a raw ResponseBody and RetryingCall does the real parsing with responseType.
     */
    override fun responseType(): Type {
        return TypeToken.get(ResponseBody::class.java).type
    }


    /**
     * Nothing is sent here; the request starts only when the returned LiveData gets its first
     * active observer.
     */
    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return CallLiveData(call)
    }

    inner class CallLiveData(private val call: Call<R>) : LiveData<ApiResponse<R>>() {

        /**
         * Guards against enqueuing twice: onActive runs again whenever observers come back after
         * going inactive, but only the first compareAndSet succeeds, so one CallLiveData sends at
         * most one request.
         */
        private val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            if (started.compareAndSet(false, true)) {
                // Both listeners write into this single instance and publish the same object.
                val apiResponse = ApiResponse<R>()
                // The cast matches responseType(), which made Retrofit produce ResponseBody
                // instead of R.
                @Suppress("UNCHECKED_CAST")
                RetryingCall<R>(context, call as Call<ResponseBody>, retryCount, gson, responseType)
                    .enqueueWithCallbacks(ResultCallback(apiResponse), NetworkListener(apiResponse))
            }
        }


        /**
         * postValue may be called from any thread and delivers on the main thread, so publishing
         * does not depend on the thread a listener is called on.
         */
        private fun publish(callLiveData: CallLiveData, apiResponse: ApiResponse<R>) {

            callLiveData.postValue(apiResponse)
        }


        inner class ResultCallback(private val apiResponse: ApiResponse<R>) : ApiCallback<R> {


            /**
             * Status is set to 5 for errors raised outside an HTTP status, such as an exception
             * while parsing the body, and the message comes from the throwable.
             */
            override fun onError(t: Throwable) {
                apiResponse.status = 5
                apiResponse.errorMessage = t.localizedMessage
                apiResponse.success = false
                publish(this@CallLiveData, apiResponse)
            }

            /**
             * Receives the HTTP code and the message read by deliverError; for example, a 404 with
             * body {"message":"x"} gives status 404 and errorMessage "x".
             */
            override fun onApiError(code: Int, message: String) {
                apiResponse.status = code
                apiResponse.errorMessage = message
                apiResponse.success = false
                publish(this@CallLiveData, apiResponse)
            }

            /**
             * status is not written here, so on success it keeps its initial 0.
             */
            override fun onSuccess(result: R) {
                apiResponse.body = result
                apiResponse.success = true
                publish(this@CallLiveData, apiResponse)
            }
        }

        inner class NetworkListener(private val apiResponse: ApiResponse<R>) : NetworkCallback {

            /**
             * Reached for timeouts once retries run out, for connection failures, and for a 504
             * when a listener is present; status becomes 1.
             */
            override fun onNetworkError() {
                apiResponse.status = 1
                apiResponse.success = false
                publish(this@CallLiveData, apiResponse)
            }

            /**
             * Reached only through UnavailableNotifier, when NoConnectivityException is thrown
             * while handling a response; status becomes 7.
             */
            override fun onUnavailable() {
                apiResponse.status = 7
                apiResponse.success = false
                publish(this@CallLiveData, apiResponse)
            }
        }
    }

    // Retries timed-out calls up to retryCount times; an HTTP 503 posts the server time as an event.
    @Suppress("unused")
    internal class RetryingCall<M> constructor(
        private val context: Context,
        private val mCall: Call<ResponseBody>,
        private val retryCount: Int,
        private val gson: Gson,
        private val responseType: Type
    ) : ApiCall<M>, Cloneable {

        /**
         * Both helpers are built from the context, and every retry or clone creates its own pair.
         */
        private val dateParser = DateParser(context)

        private val mDateFormatter = DateFormatter(context)


        /**
         * Runs from Retrofit's onResponse and sorts exceptions thrown while reading or parsing the
         * body. Timeouts and connect failures become onNetworkError, NoConnectivityException
         * becomes onUnavailable, and all three are posted through the handler. Anything else,
         * including a JSONException from deliverError, goes to callback.onError.
         */
        private fun handleResponse(
            networkListener: NetworkCallback,
            handler: Handler,
            callback: ApiCallback<M>,
            response: Response<ResponseBody>
        ) {
            try {
                if (response.isSuccessful) {
                    deliverBody(callback, response)
                } else {
                    deliverError(networkListener, handler, callback, response)
                }

            } catch (e: SocketTimeoutException) {
                handler.post(TimeoutNotifier(networkListener))
            } catch (e: ConnectException) {
                handler.post(ConnectFailureNotifier(networkListener))
            } catch (e: NoConnectivityException) {

                mainThreadExecutor(handler).execute(UnavailableNotifier(networkListener))
            } catch (e: Exception) {
                callback.onError(e)
            }
        }

        /**
         * Blocking counterpart of retryWithCallback: it runs a fresh clone, because a Retrofit
         * Call can be executed only once, with one fewer retry left.
         */
        private fun retry(): Response<ResponseBody>? {
            val cloned = mCall.clone()
            val retryingCall =
                RetryingCall<M>(
                    context,
                    cloned,
                    retryCount - 1,
                    gson,
                    responseType
                )
            return retryingCall.execute()
        }

        /**
         * With a null listener nothing is enqueued. Otherwise the clone carries retryCount - 1 and
         * gets a new wrapper from enqueueWithCallbacks.
         */
        private fun retryWithCallback(
            callback: ApiCallback<M>,
            networkListener: NetworkCallback?
        ) {
            if (networkListener != null) {
                val cloned = mCall.clone()
                val retryingCall =
                    RetryingCall<M>(
                        context,
                        cloned,
                        retryCount - 1,
                        gson,
                        responseType
                    )
                retryingCall.enqueueWithCallbacks(callback, networkListener)
            }
        }

        internal class TimeoutNotifier(private val listener: NetworkCallback) : Runnable {

            override fun run() {
                listener.onNetworkError()
            }
        }

        internal class ConnectFailureNotifier(private val listener: NetworkCallback) : Runnable {

            override fun run() {
                listener.onNetworkError()
            }
        }


        internal class UnavailableNotifier(private val listener: NetworkCallback) : Runnable {
            override fun run() {
                listener.onUnavailable()
            }
        }


        internal class NetworkFailureNotifier(private val listener: NetworkCallback) : Runnable {

            override fun run() {
                listener.onNetworkError()
            }
        }

        /**
         * Bridges Retrofit's Callback to ApiCallback. Responses and non-network failures use an
         * ExecutorCallback over an executor that posts to the handler. handleFailure also receives
         * the unwrapped callback, so a retry builds its own wrapper in enqueueWithCallbacks rather
         * than wrapping twice.
         */
        private fun createCallback(
            callback: ApiCallback<M>,
            networkListener: NetworkCallback,
            handler: Handler
        ): Callback<ResponseBody> {
            val wrapper = ExecutorCallback(mainThreadExecutor(handler), callback)
            return object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    handleResponse(networkListener, handler, wrapper, response)
                }

                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    handleFailure(callback, networkListener, wrapper, throwable)
                }
            }
        }

        /**
         * MainThreadExecutor posts to whichever handler it is given, so the work runs on that
         * handler's looper thread.
         */
        private fun mainThreadExecutor(handler: Handler): Executor {
            return MainThreadExecutor(handler)
        }

        /**
         * Reads the whole error body and looks up the string "complishment" inside the "message"
         * object. An unreadable body, a body that is not JSON, or a missing key gives an empty
         * string.
         */
        private fun extractMessage(responseBody: ResponseBody): String {
            var errorBody = ""
            try {
                errorBody = responseBody.string()
            } catch (e: IOException) {

            }

            var errorMessage = ""
            try {
                val message = JSONObject(errorBody).getJSONObject("message")
                errorMessage = message.getString("complishment")
            } catch (e: JSONException) {

            }

            return errorMessage
        }

        /**
         * Turns a ParseException from DateParser into null, so callers branch on null.
         */
        private fun parseDate(input: String, pattern: String): Date? {
            return try {
                dateParser.parse(input, pattern)

            } catch (e: ParseException) {
                null
            }

        }

        /**
         * Exists only to obtain the String type; deliverBody compares responseType with it to
         * return the body text without Gson.
         */
        class StringTypeToken : TypeToken<String>()

        private fun handleFailure(
            callback: ApiCallback<M>,
            networkListener: NetworkCallback?,
            wrappedCallback: ApiCallback<M>,
            throwable: Throwable
        ) {
            val isTimeout = throwable is SocketTimeoutException
            /**
             * Example: with retryCount 2, a timeout enqueues a clone with 1 and another timeout a
             * clone with 0. A third timeout falls to the next branch, so the request is sent at
             * most three times before onNetworkError.
             */
            if (isTimeout && retryCount > 0) {
                retryWithCallback(callback, networkListener)

            } else if (isTimeout || throwable is ConnectException) {
                if (networkListener != null) {
                    // Posted on a new main-looper handler, not on the handler given to enqueueOn.
                    Handler(Looper.getMainLooper()).post(NetworkFailureNotifier(networkListener))
                }
            } else {
                // Any other throwable reaches onError through the wrapped callback.
                wrappedCallback.onError(throwable)
            }

        }

        private fun deliverError(
            networkListener: NetworkCallback?,
            handler: Handler,
            callback: ApiCallback<M>,
            response: Response<ResponseBody>
        ) {
            var errorMessage = ""
            // A 504 with no listener falls through to the generic branch and reaches onApiError.
            if ((response.code() == 504) && (networkListener != null)) {
                handler.post(GatewayTimeoutNotifier(networkListener))
            } else if (response.code().isServiceUnavailable()) {
                if (response.errorBody() != null) {
                    postServerTime(response.errorBody()!!)
                }
            } else {

                // The error body must be a JSON object with a string "message". Otherwise
                // JSONException escapes to handleResponse, which reports it through onError
                // instead of onApiError.
                if (response.errorBody() != null) {
                    errorMessage =
                        JSONObject(response.errorBody()!!.string()).getString("message")
                }



                callback.onApiError(
                    response.code(),
                    errorMessage
                )
            }
        }

        private fun deliverBody(callback: ApiCallback<M>, response: Response<ResponseBody>) {
            val body = response.body()
            body?.let {


                // A body whose content type contains application/pdf, in any letter case, is
                // handed over unread as the ResponseBody itself, so the receiver gets the raw body
                // as M and must read it.
                val mediaType = body.contentType()

                if (mediaType != null && "application/pdf" in mediaType.toString().lowercase(
                        Locale.getDefault()
                    )
                ) {
                    @Suppress("UNCHECKED_CAST")
                    callback.onSuccess(body as M)

                } else {

                    @Suppress("UNCHECKED_CAST")
                    val jsonResponse: M = when (responseType) {
                        // string() reads and consumes the body, so each branch reads it exactly
                        // once.
                        StringTypeToken().type ->
                            body.string() as M
                        else ->
                            gson.fromJson<M>(body.string(), responseType)
                    }
                    callback.onSuccess(jsonResponse)
                }
            }
        }

        /**
         * If the message parses with pattern yyyy-MM-dd HH:mm to a moment after now, the event
         * carries that time formatted as HH:mm, with isScheduled true. If it does not parse, the
         * event carries "00:00" and false. The second event argument is always true.
         */
        private fun postServerTime(error: ResponseBody) {
            var isScheduled = false

            var time = "00:00"
            val dateTimeStr = extractMessage(error)

            val dateTime = parseDate(dateTimeStr, "yyyy-MM-dd HH:mm")
            if (dateTime != null) {
                time = mDateFormatter.format(dateTime, "HH:mm")
                isScheduled = dateTime.after(Calendar.getInstance().time)

            } else {
                parseDate(dateTimeStr, "yyyy-MM-dd")


            }

            EventBus.getDefault().post(MaintenanceEvent(time, true, isScheduled))

        }

        /**
         * Blocking variant used by retry(). Only SocketTimeoutException is caught: it recurses
         * with one fewer retry and returns null once the count is 0, while other IOExceptions
         * propagate to the caller.
         */
        override fun execute(): Response<ResponseBody>? {
            return try {
                val response = mCall.execute()
                if (response.code().isServiceUnavailable()) {

                    if (response.errorBody() != null) {
                        postServerTime(response.errorBody()!!)
                    }
                    // a 503 yields no response
                    null
                } else {
                    response
                }

            } catch (e: SocketTimeoutException) {
                if (retryCount > 0) {
                    retry()
                } else null
            }
        }

        override fun request(): Request {
            return mCall.request()
        }

        override fun cancel() {
            mCall.cancel()
        }

        override fun isCanceled(): Boolean {
            return mCall.isCanceled
        }


        /**
         * The copy keeps the full retryCount, unlike retries, which lower it by one.
         */
        override fun clone(): ApiCall<M> {
            val cloned = mCall.clone()

            return RetryingCall(context, cloned, retryCount, gson, responseType)
        }

        /**
         * Callbacks are posted on the main looper; enqueueOn lets the caller choose another
         * handler.
         */
        override fun enqueueWithCallbacks(callback: ApiCallback<M>, networkListener: NetworkCallback) {
            enqueueOn(callback, networkListener, Handler(Looper.getMainLooper()))
        }


        fun enqueueOn(
            callback: ApiCallback<M>,
            networkListener: NetworkCallback,
            handler: Handler
        ) {
            enqueue(createCallback(callback, networkListener, handler))
        }

        /**
         * Plain Retrofit enqueue with no retry or parsing; those happen only through the callback
         * built by createCallback.
         */
        override fun enqueue(callback: Callback<ResponseBody>) {
            mCall.enqueue(callback)
        }


        class MainThreadExecutor(private val handler: Handler) : Executor {

            override fun execute(runnable: Runnable) {
                handler.post(runnable)
            }
        }


        class GatewayTimeoutNotifier(private val listener: NetworkCallback) : Runnable {
            override fun run() {
                listener.onNetworkError()
            }
        }

        fun Int.isServiceUnavailable(): Boolean {

            return this == 503
        }

    }


}

package shared.core.data.network;

import android.content.Context;
import dorberel.common.auth.NetworkUtils;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Fails a call at once with NoConnectivityException while the device has no network. */
public class ConnectivityInterceptor implements Interceptor {
    private final Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetworkUtils.isNetworkConnected(context)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}

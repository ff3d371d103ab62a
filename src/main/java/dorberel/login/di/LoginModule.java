/*
 * Builds the two Retrofit interfaces from a caller-supplied base URL, client and call adapter,
 * then wraps them in LoginRemoteSource and that in LoginRepository. Each provider method makes a
 * new object on every call; nothing here is cached.
 */
package dorberel.login.di;

import com.google.gson.Gson;

import dorberel.common.calladapter.LiveDataCallAdapterFactory;
import dorberel.login.api.AuthenticatedApi;
import dorberel.login.api.LoginApi;
import dorberel.login.remote.LoginRemoteSource;
import dorberel.login.repository.LoginRepository;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The sign-in's backend: the open LoginApi on the main base URL and client, and AuthenticatedApi on
 * the insight base URL and the client that carries the stored token.
 */
public class LoginModule {

    /**
     * Uses the Gson instance passed in for JSON conversion, so its type adapters and naming policy
     * apply to every AuthenticatedApi response.
     */
    public AuthenticatedApi provideAuthenticatedApi(String baseUrl, OkHttpClient httpClient, Gson gson,
                                                    LiveDataCallAdapterFactory callAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(callAdapterFactory)
                .build()
                .create(AuthenticatedApi.class);
    }

    /**
     * Unlike the method above, conversion uses a Gson with default settings rather than an
     * injected one; the call adapter is still needed so loginWithConcedo can return LiveData.
     */
    public LoginApi provideLoginApi(String baseUrl, OkHttpClient httpClient, LiveDataCallAdapterFactory callAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(callAdapterFactory)
                .build()
                .create(LoginApi.class);
    }

    public LoginRemoteSource provideLoginRemoteSource(LoginApi loginApi, AuthenticatedApi authenticatedApi) {
        return new LoginRemoteSource(loginApi, authenticatedApi);
    }

    public LoginRepository provideLoginRepository(LoginRemoteSource loginRemoteSource) {
        return new LoginRepository(loginRemoteSource);
    }
}

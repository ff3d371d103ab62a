/*
 * Builds the objects the dependency graph hands out: base URL strings read from
 * KudoMexApplication, a Gson with custom adapters, Cognito user pools chosen by the
 * production-server flag, OkHttp clients and Retrofit service interfaces built on those clients.
 * The module caches nothing; every method constructs or looks up its value again, so any sharing
 * depends on how the component scopes the factories that call it. The usual chain is
 * provideContext feeding the Context-based providers, provideTrustManager feeding either HTTP
 * client method, and an HTTP client plus Gson feeding each Retrofit service. Only provideScribe
 * and provideAppPreferences are static, so their factories hold no module.
 */
package kudo.mex.app.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.network.TlsSocketFactory;
import app.scribe.ScribeClient;
import app.scribe.ScribeFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dorberel.common.auth.StringProvider;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import shared.core.data.network.CacheInterceptor;
import shared.core.data.network.ConnectivityInterceptor;
import shared.core.data.network.DateParser;
import shared.core.data.network.RuntimeAdapter;
import dorberel.common.calladapter.LiveDataAdapterFactory;
import dorberel.common.calladapter.live.LiveCallAdapterFactory;
import dorberel.common.prefs.UserPreferences;
import dorberel.common.view.Navigator;
import kudo.mex.app.AppNavigator;
import kudo.mex.app.AnalyticsTracker;
import kudo.mex.app.KudoMexApplication;
import kudo.mex.app.api.AuthInterceptor;
import kudo.mex.app.api.BackendRedirect;
import kudo.mex.app.api.ConcedoAuthInterceptor;
import kudo.mex.app.api.DoubleRoundingConverter;
import kudo.mex.app.api.MainApi;
import kudo.mex.app.api.MenuService;
import kudo.mex.app.api.StoreApi;
import kudo.mex.app.api.StoreService;
import kudo.mex.app.api.UserApi;
import kudo.mex.app.api.UserService;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.device.DeviceHelper;

class AppModule {

    //region base url
    String provideBaseUrl() {
        // The module keeps no URL of its own; each call, here and in the six getters below, asks
        // KudoMexApplication again, so a provision gets whatever that getter returns at that
        // moment.
        return KudoMexApplication.getBaseUrl();
    }

    String provideBaseUrlV2() {
        return KudoMexApplication.getBaseUrlV2();
    }

    String provideBaseUrlV3() {
        return KudoMexApplication.getBaseUrlV3();
    }

    String provideApiBaseUrl() {
        return KudoMexApplication.getApiBaseUrl();
    }

    String provideMocaV1BaseUrl() {
        return KudoMexApplication.getMocaV1BaseUrl();
    }

    String provideMocaV2BaseUrl() {
        return KudoMexApplication.getMocaV2BaseUrl();
    }

    String provideOvoBaseUrl() {
        return KudoMexApplication.getOvoBaseUrl();
    }
    //#endregion

    //region gson
    Gson provideGson(Context context) {
        // Builds a new Gson on each call. GsonBuilder consults later registrations first, so for
        // any type that RuntimeAdapter also handles, the Date and Double adapters below take
        // precedence.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new RuntimeAdapter());
        // Registered for java.util.Date exactly; registerTypeAdapter does not cover subclasses,
        // which would need registerTypeHierarchyAdapter.
        gsonBuilder.registerTypeAdapter(Date.class, new DateParser(context));
        gsonBuilder.registerTypeAdapter(Double.class, new DoubleRoundingConverter());

        return gsonBuilder.create();
    }
    //#endregion

    //#region cognito
    CognitoUserPool provideUserPoolA(UserPreferences userPreferences, Context context) {
        String clientId;
        String clientSecret;
        String userPoolId;

        // Each pool gets its own identity-provider client with anonymous credentials and default
        // client settings, so pools A, B and C share no client object.
        final ClientConfiguration clientConfiguration = new ClientConfiguration();
        final AWSCredentials awsCredentials = new AnonymousAWSCredentials();

        final AmazonCognitoIdentityProviderClient amazonCognitoIdentityProviderClient =
            new AmazonCognitoIdentityProviderClient(awsCredentials, clientConfiguration);

        // The region is fixed before the branch below, so both the production and the staging pool
        // ids must belong to AP_SOUTHEAST_1.
        amazonCognitoIdentityProviderClient.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));

        // The flag is read once, while the pool is built; flipping it later does not affect a pool
        // already handed out, only pools provided afterwards.
        if (userPreferences.isUsingProductionServer()) {
            clientId = "YOUR_PRODUCTION_CLIENT_ID";
            // The secret is null in both branches here and in pools B and C, so each client id
            // used must belong to an app client created without a secret, or Cognito will expect a
            // secret hash the requests lack.
            clientSecret = null;
            userPoolId = "YOUR_PRODUCTION_USER_POOL_ID";
        } else {
            clientId = "YOUR_STAGING_CLIENT_ID";
            clientSecret = null;
            userPoolId = "YOUR_STAGING_USER_POOL_ID";
        }

        // CognitoUserPool takes the pool id before the client id; both are Strings, so swapping
        // them would still compile.
        return new CognitoUserPool(context, userPoolId, clientId, clientSecret, amazonCognitoIdentityProviderClient);
    }

    /**
     * Uses the same region and the same ids in both branches as provideUserPoolA, so the two yield
     * separate objects bound to the same pool; UserPoolFactory calls only provideUserPoolA.
     */
    CognitoUserPool provideUserPoolB(UserPreferences userPreferences, Context context) {
        final String clientId;
        final String clientSecret;
        final String userPoolId;

        final ClientConfiguration clientConfiguration = new ClientConfiguration();
        final AWSCredentials awsCredentials = new AnonymousAWSCredentials();

        final AmazonCognitoIdentityProviderClient amazonCognitoIdentityProviderClient =
            new AmazonCognitoIdentityProviderClient(awsCredentials, clientConfiguration);

        amazonCognitoIdentityProviderClient.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));

        if (userPreferences.isUsingProductionServer()) {
            clientId = "YOUR_PRODUCTION_CLIENT_ID";
            clientSecret = null;
            userPoolId = "YOUR_PRODUCTION_USER_POOL_ID";
        } else {
            clientId = "YOUR_STAGING_CLIENT_ID";
            clientSecret = null;
            userPoolId = "YOUR_STAGING_USER_POOL_ID";
        }

        return new CognitoUserPool(context, userPoolId, clientId, clientSecret, amazonCognitoIdentityProviderClient);
    }

    /**
     * Differs from A and B only in the production branch, which selects a different pool and
     * client id; with staging selected all three methods resolve to the same pool.
     */
    CognitoUserPool provideUserPoolC(UserPreferences userPreferences, Context context) {
        final String clientId;
        final String clientSecret;
        final String userPoolId;

        final ClientConfiguration clientConfiguration = new ClientConfiguration();
        final AWSCredentials awsCredentials = new AnonymousAWSCredentials();

        final AmazonCognitoIdentityProviderClient amazonCognitoIdentityProviderClient =
                new AmazonCognitoIdentityProviderClient(awsCredentials, clientConfiguration);

        amazonCognitoIdentityProviderClient.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));

        if (userPreferences.isUsingProductionServer()) {
            clientId = "YOUR_SECONDARY_PRODUCTION_CLIENT_ID";
            clientSecret = null;
            userPoolId = "YOUR_SECONDARY_PRODUCTION_USER_POOL_ID";
        } else {
            clientId = "YOUR_STAGING_CLIENT_ID";
            clientSecret = null;
            userPoolId = "YOUR_STAGING_USER_POOL_ID";
        }

        return new CognitoUserPool(context, userPoolId, clientId, clientSecret, amazonCognitoIdentityProviderClient);
    }
    //#endregion

    static ScribeClient provideScribe(Application application) {
        // Static so that ApplicationCacheFactory can call it without a module instance; the two
        // false flags and the null go to ScribeFactory unchanged, and build() runs on every call.
        return new ScribeFactory(application, false, false, null).build();
    }

    Context provideContext(Application application) {
        // Hands back the Application itself, so every Context injected through ContextFactory
        // lives as long as the process and never refers to an Activity.
        return application;
    }

    static AppPreferences provideAppPreferences(Context context) {
        // Static like provideScribe; returns a new AppPreferences over the given Context on each
        // call.
        return new AppPreferences(context);
    }

    AnalyticsTracker provideAnalyticsTracker(ScribeClient component, UserPreferences user) {
        // Every call builds a new AnalyticsTracker.
        return new AnalyticsTracker(component, user);
    }

    Navigator provideNavigator() {
        // Returns a new AppNavigator on each call, typed as the Navigator interface.
        return new AppNavigator();
    }

    ConnectivityInterceptor provideConnectivityInterceptor(Context context) {
        // This and the StringProvider and CacheInterceptor providers below each wrap the Context
        // in a new object per call; the HTTP client methods receive these interceptors as
        // parameters rather than building their own.
        return new ConnectivityInterceptor(context);
    }

    int provideVersionCode(Context context) {
        // Returns a primitive int from DeviceHelper; VersionCodeFactory boxes it, so no null check
        // applies to this value.
        return DeviceHelper.getVersionCode(context);
    }

    StringProvider provideStringProvider(Context context) {
        return new StringProvider(context);
    }

    CacheInterceptor provideCacheInterceptor(Context context) {
        return new CacheInterceptor(context);
    }

    //#region Provide TlsContext and TrustManager for legacy TLS connection
    X509TrustManager provideTrustManager() {
        // Builds the platform-default X509 trust manager that both HTTP client methods hand to
        // OkHttp for their legacy TLS setup.
        try {
            final TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // A null KeyStore makes the factory load the platform's default trusted certificate
            // authorities.
            trustManagerFactory.init((KeyStore) null);

            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // OkHttp's sslSocketFactory overload needs one X509TrustManager, so any other result
            // stops here with the array contents in the message rather than failing later inside
            // the client.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" +
                    Arrays.toString(trustManagers));
            }

            return (X509TrustManager) trustManagers[0];

        } catch (GeneralSecurityException generalSecurityException) {
            // The checked GeneralSecurityException becomes an AssertionError with no message and
            // no cause attached, so callers and the provider need not declare it.
            throw new AssertionError();
        }
    }

    private SSLContext createTlsContext() throws NoSuchAlgorithmException {
        try {
            // Asks for TLSv1.2 first and falls back to TLSv1.1; if neither name is supported, the
            // second NoSuchAlgorithmException propagates to the HTTP client method, which logs it
            // and keeps OkHttp's default socket factory.
            return SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException nsae) {
            return SSLContext.getInstance("TLSv1.1");
        }
    }
    //#endregion

    //region custom http client
    OkHttpClient provideHttpClientA(Context context, CacheInterceptor analyticsTracker, ConnectivityInterceptor storage,
                            ConcedoAuthInterceptor requestInterceptor, X509TrustManager x509TrustManager) {


        // i.e. /data/data/{package_name}/cache/http-cache.
        final File cacheLocation = new File(context.getCacheDir(), "http-cache");

        // 10 MiB
        final int cacheSize = 10 * 1024 * 1024;

        // provideHttpClientB has the same 10,485,760-byte size in a directory of its own, as two
        // caches must not share one.
        final okhttp3.Cache httpCacheConfig = new okhttp3.Cache(cacheLocation, cacheSize);

        // The parameter named analyticsTracker is the CacheInterceptor, storage is the
        // ConnectivityInterceptor and requestInterceptor is the ConcedoAuthInterceptor; go by type
        // when reordering the interceptors below.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each call creates a new okhttp3.Cache object over the http-cache directory; OkHttp
        // stores cacheable responses there and evicts old entries once the total passes the size
        // above.
        builder.cache(httpCacheConfig);

        // Application interceptors run in the order added, so a request passes the
        // CacheInterceptor, ConcedoAuthInterceptor, ConnectivityInterceptor and BackendRedirect in
        // turn and responses return in reverse; all four run before the okhttp3.Cache is
        // consulted.
        builder.addInterceptor(analyticsTracker);
        builder.addInterceptor(requestInterceptor);
        builder.addInterceptor(storage);
        // BackendRedirect is created here for this client alone rather than injected.
        builder.addInterceptor(new BackendRedirect());

        // Install the TLS SSLContext for TLS compatibility on API 16 to 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sslContext = createTlsContext();

                // Null key managers means no client certificate is offered, and a null
                // SecureRandom lets the provider pick its default; trust decisions come only from
                // the injected manager.
                sslContext.init(null, new TrustManager[] {x509TrustManager}, null);

                // OkHttp receives the same trust manager the SSLContext was initialised with,
                // which it uses to clean and check certificate chains.
                TlsSocketFactory sslSocketFactory = new TlsSocketFactory(sslContext.getSocketFactory());

                builder.sslSocketFactory(sslSocketFactory, x509TrustManager);

            } catch (NoSuchAlgorithmException nsae) {
                // On either failure the builder keeps its default socket factory and the client is
                // still built, so old devices proceed with the protocols the platform enables by
                // default.
                FirebaseCrashlytics.getInstance().log("Device has no TLSv1.2 or TLSv1.1");

            } catch (KeyManagementException kme) {
                // This case goes to Logcat only; unlike the missing-protocol case, nothing is sent
                // to Crashlytics.
                Log.e("KeyManagementException", kme.getMessage());
            }
        }

        // Starts from MODERN_TLS cipher suites but permits TLS 1.1 through 1.3, so servers capped
        // at TLS 1.1 stay reachable.
        final ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                .build();

        final List<ConnectionSpec> specs = new ArrayList<>();
        specs.add(spec);
        // The list replaces OkHttp's defaults; the TLS spec above covers https only, so plain http
        // requests succeed only if BackendRedirect.cleartext() supplies a cleartext spec.
        specs.addAll(BackendRedirect.cleartext());
        builder.connectionSpecs(specs);
        // NO_PROXY makes the client connect directly and ignore any system or Wi-Fi proxy setting.
        builder.proxy(Proxy.NO_PROXY);

        // A new client, with its own connection pool and dispatcher, is built on each call.
        return builder.build();
    }

    /**
     * Matches provideHttpClientA except that it takes AuthInterceptor instead of ConcedoAuthInterceptor.
     */
    OkHttpClient provideHttpClientB(Context context, CacheInterceptor analyticsTracker, ConnectivityInterceptor storage,
                            AuthInterceptor requestInterceptor, X509TrustManager x509TrustManager) {


        // i.e. /data/data/{package_name}/cache/http-cache.
        final File cacheLocation = new File(context.getCacheDir(), "http-cache-b");

        // 10 MiB
        final int cacheSize = 10 * 1024 * 1024;

        // Uses the http-cache-b subdirectory of getCacheDir(), keeping its entries apart from
        // provideHttpClientA's http-cache.
        final okhttp3.Cache httpCacheConfig = new okhttp3.Cache(cacheLocation, cacheSize);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(httpCacheConfig);

        builder.addInterceptor(analyticsTracker);
        // AuthInterceptor takes ConcedoAuthInterceptor's slot, second in the chain; the other
        // interceptors keep provideHttpClientA's order.
        builder.addInterceptor(requestInterceptor);
        builder.addInterceptor(storage);
        builder.addInterceptor(new BackendRedirect());

        // Install the TLS SSLContext for TLS compatibility on API 16 to 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Same legacy TLS fallback as provideHttpClientA: a failure leaves the default socket
            // factory in place and the client is still built.
            try {
                SSLContext sslContext = createTlsContext();

                sslContext.init(null, new TrustManager[] {x509TrustManager}, null);

                TlsSocketFactory sslSocketFactory = new TlsSocketFactory(sslContext.getSocketFactory());

                builder.sslSocketFactory(sslSocketFactory, x509TrustManager);

            } catch (NoSuchAlgorithmException nsae) {
                FirebaseCrashlytics.getInstance().log("Device has no TLSv1.2 or TLSv1.1");

            } catch (KeyManagementException kme) {
                Log.e("KeyManagementException", kme.getMessage());
            }
        }

        final ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                .build();

        // Same TLS 1.1 to 1.3 spec followed by BackendRedirect.cleartext() as in
        // provideHttpClientA, again replacing OkHttp's defaults.
        final List<ConnectionSpec> specs = new ArrayList<>();
        specs.add(spec);
        specs.addAll(BackendRedirect.cleartext());
        builder.connectionSpecs(specs);
        builder.proxy(Proxy.NO_PROXY);

        return builder.build();
    }
    //#endregion

    //#region apis
    UserService provideUserService(String baseUrl, OkHttpClient client, Gson gson, LiveDataAdapterFactory factory) {
        // Builds a new Retrofit on each call; Retrofit throws IllegalArgumentException here for a
        // base URL whose path lacks a trailing slash, so a path such as /api must be given as
        // /api/.
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        // Request and response bodies go through the Gson from provideGson, with its Date and
        // Double adapters.
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // Service methods whose return types the LiveDataAdapterFactory accepts are adapted by it;
        // other return types fall back to Retrofit's built-in Call adapter.
        builder.addCallAdapterFactory(factory);

        return builder.build().create(UserService.class);
    }

    StoreService provideStoreService(String baseUrl, OkHttpClient client, Gson gson, LiveDataAdapterFactory factory) {
        // Built the same way as provideUserService; only the service interface differs.
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(factory);

        return builder.build().create(StoreService.class);
    }

    /**
     * This one and provideMainApi take LiveCallAdapterFactory. The others take
     * LiveDataAdapterFactory.
     */
    MenuService provideMenuService(String baseUrl, OkHttpClient client, Gson gson, LiveCallAdapterFactory factory) {
        // Apart from the call adapter factory type, identical to provideUserService, including the
        // trailing-slash rule on the base URL.
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(factory);

        return builder.build().create(MenuService.class);
    }

    MainApi provideMainApi(String baseUrl, OkHttpClient client, Gson gson, LiveCallAdapterFactory factory) {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(factory);

        return builder.build().create(MainApi.class);
    }

    UserApi provideUserApi(String baseUrl, OkHttpClient client, Gson gson,
                               LiveDataAdapterFactory factory) {

        // Same construction as provideUserService, with a new Retrofit and service proxy per call.
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(factory);

        return builder.build().create(UserApi.class);
    }

    StoreApi provideStoreApi(String baseUrl, OkHttpClient client, Gson gson,
                                LiveDataAdapterFactory factory) {

        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(factory);

        return builder.build().create(StoreApi.class);
    }
    //#endregion
}

/*
 * Supplies an OkHttpClient built by AppModule.provideHttpClientB from a Context, a
 * CacheInterceptor, a ConnectivityInterceptor, an AuthInterceptor and an X509TrustManager. get()
 * reads each provider once, left to right in field order, and passes the values to the static
 * provideSecondaryHttpClient. That method forwards them unchanged and throws NullPointerException
 * if the module returns null. The same CacheInterceptor and ConnectivityInterceptor types feed
 * HttpClientFactory, so a change to either binding affects both clients.
 */
package kudo.mex.app.di;

import okhttp3.OkHttpClient;
import shared.core.data.network.CacheInterceptor;
import shared.core.data.network.ConnectivityInterceptor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;
import kudo.mex.app.api.AuthInterceptor;

/**
 * Supplies OkHttpClient from AppModule.provideSecondaryHttpClient. HttpClientFactory also yields OkHttpClient with
 * the same inputs, except that it takes ConcedoAuthInterceptor where this one takes AuthInterceptor.
 * Keep the two apart when you change either one.
 */
public final class SecondaryHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  /**
   * Supplies the Context, which becomes the module's first argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Holds the CacheInterceptor supplier, passed second.
   */
  private final Provider<CacheInterceptor> analyticsTrackerProvider;

  /**
   * Holds the ConnectivityInterceptor supplier, passed third.
   */
  private final Provider<ConnectivityInterceptor> responseCacheProvider;

  /**
   * Holds the AuthInterceptor supplier, passed fourth. This is the only input type that differs
   * from HttpClientFactory.
   */
  private final Provider<AuthInterceptor> clientSettingsProvider;

  /**
   * Holds the X509TrustManager supplier, passed last.
   */
  private final Provider<X509TrustManager> trustManagerProvider;

  public SecondaryHttpClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<CacheInterceptor> analyticsTrackerProvider,
      Provider<ConnectivityInterceptor> responseCacheProvider,
      Provider<AuthInterceptor> clientSettingsProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.responseCacheProvider = responseCacheProvider;
    this.clientSettingsProvider = clientSettingsProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  public static SecondaryHttpClientFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CacheInterceptor> analyticsTrackerProvider,
      Provider<ConnectivityInterceptor> responseCacheProvider,
      Provider<AuthInterceptor> clientSettingsProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new SecondaryHttpClientFactory(module, contextProvider, analyticsTrackerProvider, responseCacheProvider, clientSettingsProvider, trustManagerProvider);
  }

  /**
   * Argument order matches provideHttpClientB. The static form serves callers that already hold
   * all five values and need no factory instance.
   */
  public static OkHttpClient provideSecondaryHttpClient(AppModule instance,
      Context contextProvider, CacheInterceptor analyticsTrackerProvider,
      ConnectivityInterceptor responseCacheProvider, AuthInterceptor clientSettingsProvider,
      X509TrustManager trustManagerProvider) {
    return Preconditions.checkNotNull(instance.provideHttpClientB(contextProvider, analyticsTrackerProvider, responseCacheProvider, clientSettingsProvider, trustManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call reads all five providers and asks the module for a client again. This class stores
   * none, so reuse depends on the module and on the providers supplied.
   */
  @Override
  public OkHttpClient get() {
    return provideSecondaryHttpClient(module, contextProvider.get(), analyticsTrackerProvider.get(), responseCacheProvider.get(), clientSettingsProvider.get(), trustManagerProvider.get());
  }
}

/*
 * Supplies an OkHttpClient built by AppModule.provideHttpClientA from five inputs: a Context, a
 * CacheInterceptor, a ConnectivityInterceptor, a ConcedoAuthInterceptor and an X509TrustManager.
 * get() reads one value from each provider, left to right in the field order, and passes them to
 * the static provideHttpClient. That method forwards them unchanged to the module. A null client
 * from the module becomes a NullPointerException.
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
import kudo.mex.app.api.ConcedoAuthInterceptor;

/**
 * Supplies OkHttpClient from AppModule.provideHttpClient. SecondaryHttpClientFactory also yields OkHttpClient with
 * the same inputs, except that it takes AuthInterceptor rather than ConcedoAuthInterceptor. Keep the two
 * apart when you change either one.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the CacheInterceptor supplier, passed to the module as its second argument.
   */
  private final Provider<CacheInterceptor> analyticsTrackerProvider;

  /**
   * Holds the ConnectivityInterceptor supplier, passed third.
   */
  private final Provider<ConnectivityInterceptor> responseCacheProvider;

  /**
   * Holds the ConcedoAuthInterceptor supplier, passed fourth.
   */
  private final Provider<ConcedoAuthInterceptor> serverConfigProvider;

  /**
   * Holds the X509TrustManager supplier, passed last to the module.
   */
  private final Provider<X509TrustManager> trustManagerProvider;

  public HttpClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<CacheInterceptor> analyticsTrackerProvider,
      Provider<ConnectivityInterceptor> responseCacheProvider,
      Provider<ConcedoAuthInterceptor> serverConfigProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.responseCacheProvider = responseCacheProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  public static HttpClientFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<CacheInterceptor> analyticsTrackerProvider,
      Provider<ConnectivityInterceptor> responseCacheProvider,
      Provider<ConcedoAuthInterceptor> serverConfigProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new HttpClientFactory(module, contextProvider, analyticsTrackerProvider, responseCacheProvider, serverConfigProvider, trustManagerProvider);
  }

  /**
   * Argument order matches provideHttpClientA: Context, CacheInterceptor, ConnectivityInterceptor,
   * ConcedoAuthInterceptor, X509TrustManager. The static form lets a caller with ready values
   * build a client without a factory instance.
   */
  public static OkHttpClient provideHttpClient(AppModule instance, Context contextProvider,
      CacheInterceptor analyticsTrackerProvider, ConnectivityInterceptor responseCacheProvider,
      ConcedoAuthInterceptor serverConfigProvider, X509TrustManager trustManagerProvider) {
    return Preconditions.checkNotNull(instance.provideHttpClientA(contextProvider, analyticsTrackerProvider, responseCacheProvider, serverConfigProvider, trustManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call reads all five providers and calls the module again, and this class keeps no
   * client. Whether the same client is reused therefore rests on the module and the providers
   * handed in.
   */
  @Override
  public OkHttpClient get() {
    return provideHttpClient(module, contextProvider.get(), analyticsTrackerProvider.get(), responseCacheProvider.get(), serverConfigProvider.get(), trustManagerProvider.get());
  }
}

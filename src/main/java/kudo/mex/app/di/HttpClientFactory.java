package kudo.mex.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;
import kudo.mex.app.api.AuthInterceptor2;

/**
 * Supplies s.c0 from AppModule.provideHttpClient. SecondaryHttpClientFactory also yields s.c0 with
 * the same inputs, except that it takes AuthInterceptor rather than AuthInterceptor2. Keep the two
 * apart when you change either one.
 */
public final class HttpClientFactory implements Factory<s.c0> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<q.a.a.b.o.a> analyticsTrackerProvider;

  private final Provider<i.d.a.a> responseCacheProvider;

  private final Provider<AuthInterceptor2> serverConfigProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  public HttpClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<q.a.a.b.o.a> analyticsTrackerProvider,
      Provider<i.d.a.a> responseCacheProvider,
      Provider<AuthInterceptor2> serverConfigProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.responseCacheProvider = responseCacheProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  public static HttpClientFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<q.a.a.b.o.a> analyticsTrackerProvider,
      Provider<i.d.a.a> responseCacheProvider,
      Provider<AuthInterceptor2> serverConfigProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new HttpClientFactory(module, contextProvider, analyticsTrackerProvider, responseCacheProvider, serverConfigProvider, trustManagerProvider);
  }

  public static s.c0 provideHttpClient(AppModule instance, Context contextProvider,
      q.a.a.b.o.a analyticsTrackerProvider, i.d.a.a responseCacheProvider,
      AuthInterceptor2 serverConfigProvider, X509TrustManager trustManagerProvider) {
    // The not-null check turns a null module result into an immediate NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideHttpClient(contextProvider, analyticsTrackerProvider, responseCacheProvider, serverConfigProvider, trustManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public s.c0 get() {
    // All five dependencies, including the trust manager, are fetched again on each get(). A new
    // client is built each time unless the component scopes this binding.
    return provideHttpClient(module, contextProvider.get(), analyticsTrackerProvider.get(), responseCacheProvider.get(), serverConfigProvider.get(), trustManagerProvider.get());
  }
}

package kudo.mex.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;
import kudo.mex.app.api.AuthInterceptor;

/**
 * Supplies s.c0 from AppModule.provideSecondaryHttpClient. HttpClientFactory also yields s.c0 with
 * the same inputs, except that it takes AuthInterceptor2 where this one takes AuthInterceptor.
 * Keep the two apart when you change either one.
 */
public final class SecondaryHttpClientFactory implements Factory<s.c0> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<q.a.a.b.o.a> analyticsTrackerProvider;

  private final Provider<i.d.a.a> responseCacheProvider;

  private final Provider<AuthInterceptor> clientSettingsProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  public SecondaryHttpClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<q.a.a.b.o.a> analyticsTrackerProvider,
      Provider<i.d.a.a> responseCacheProvider,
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
      Provider<Context> contextProvider, Provider<q.a.a.b.o.a> analyticsTrackerProvider,
      Provider<i.d.a.a> responseCacheProvider,
      Provider<AuthInterceptor> clientSettingsProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new SecondaryHttpClientFactory(module, contextProvider, analyticsTrackerProvider, responseCacheProvider, clientSettingsProvider, trustManagerProvider);
  }

  public static s.c0 provideSecondaryHttpClient(AppModule instance,
      Context contextProvider, q.a.a.b.o.a analyticsTrackerProvider,
      i.d.a.a responseCacheProvider, AuthInterceptor clientSettingsProvider,
      X509TrustManager trustManagerProvider) {
    // The not-null check turns a null module result into an immediate NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideSecondaryHttpClient(contextProvider, analyticsTrackerProvider, responseCacheProvider, clientSettingsProvider, trustManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public s.c0 get() {
    // All five dependencies are fetched again on each get(). A new client is built each time
    // unless the component scopes this binding.
    return provideSecondaryHttpClient(module, contextProvider.get(), analyticsTrackerProvider.get(), responseCacheProvider.get(), clientSettingsProvider.get(), trustManagerProvider.get());
  }
}

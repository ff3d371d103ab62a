/*
 * Supplies UserService: get() resolves the base URL, HTTP client, Gson and call adapter factory in
 * that order, then provide hands them to provideUserService and rejects a null result with a
 * NullPointerException. Because provideUserService builds a new Retrofit every time, each get()
 * returns a new service proxy even when all four inputs are shared objects.
 */
package kudo.mex.app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import kudo.mex.app.api.UserService;
import dorberel.common.calladapter.LiveDataAdapterFactory;

/**
 * Builds UserService through provideUserService. The base URL is whichever String provider is
 * wired in, and all four inputs are fetched again on each get().
 */
public final class ServiceFactory implements dagger.internal.Factory<UserService> {
  private final AppModule module;
  private final javax.inject.Provider<String> baseUrlProvider;
  private final javax.inject.Provider<OkHttpClient> clientProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<LiveDataAdapterFactory> callAdapterFactoryProvider;

  public ServiceFactory(AppModule module, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<LiveDataAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public UserService get() {
    // An exception from any dependency provider, or from Retrofit when the base URL path lacks its
    // trailing slash, propagates out of get() before any service exists.
    return provide(module, baseUrlProvider.get(), clientProvider.get(), gsonProvider.get(), callAdapterFactoryProvider.get());
  }

  public static ServiceFactory create(AppModule module, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<LiveDataAdapterFactory> callAdapterFactoryProvider) {
    return new ServiceFactory(module, baseUrlProvider, clientProvider, gsonProvider, callAdapterFactoryProvider);
  }

  public static UserService provide(AppModule instance, String baseUrl, OkHttpClient client, Gson gson,
      LiveDataAdapterFactory factory) {
    // The module instance is required because provideUserService is not static, unlike
    // provideScribe and provideAppPreferences.
    return dagger.internal.Preconditions.checkNotNull(instance.provideUserService(baseUrl, client, gson, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a StoreApi by calling AppModule.provideStoreApi with a String, an OkHttpClient, a Gson
 * and a LiveDataAdapterFactory, each from its own provider. get() fetches all four on every call
 * and passes them to the static provideProductApi. That method forwards them in the same order and
 * throws NullPointerException if the module returns null. StoreServiceFactory and
 * UserRestApiFactory take exactly the same input types and differ only in the module method they
 * call.
 */
package kudo.mex.app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorberel.common.calladapter.LiveDataAdapterFactory;
import kudo.mex.app.api.StoreApi;

public final class StoreApiFactory implements Factory<StoreApi> {
  private final AppModule module;

  /**
   * First module argument. Since several factories produce a String, the one used here is fixed by
   * the provider given at construction.
   */
  private final Provider<String> stringProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> interceptorProvider;

  private final Provider<LiveDataAdapterFactory> credentialsProvider;

  public StoreApiFactory(AppModule module, Provider<String> stringProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> interceptorProvider,
      Provider<LiveDataAdapterFactory> credentialsProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.httpClientProvider = httpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static StoreApiFactory create(AppModule module,
      Provider<String> stringProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> interceptorProvider,
      Provider<LiveDataAdapterFactory> credentialsProvider) {
    return new StoreApiFactory(module, stringProvider, httpClientProvider, interceptorProvider, credentialsProvider);
  }

  /**
   * Wraps the module's provideStoreApi even though the static method is named provideProductApi.
   */
  public static StoreApi provideProductApi(AppModule instance,
      String stringProvider, OkHttpClient httpClientProvider, Gson interceptorProvider,
      LiveDataAdapterFactory credentialsProvider) {
    return Preconditions.checkNotNull(instance.provideStoreApi(stringProvider, httpClientProvider, interceptorProvider, credentialsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads every provider on each call and keeps no StoreApi.
   */
  @Override
  public StoreApi get() {
    return provideProductApi(module, stringProvider.get(), httpClientProvider.get(), interceptorProvider.get(), credentialsProvider.get());
  }
}

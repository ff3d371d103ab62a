/*
 * Supplies a MainApi by calling AppModule.provideMainApi with a String, an OkHttpClient, a Gson
 * and a LiveCallAdapterFactory, each drawn from its own provider. get() fetches the four values
 * and passes them to the static provideUserApi. That method forwards them in the same order and
 * throws NullPointerException if the module returns null. MenuServiceFactory takes the same
 * LiveCallAdapterFactory input. StoreApiFactory, StoreServiceFactory and UserRestApiFactory take
 * LiveDataAdapterFactory instead.
 */
package kudo.mex.app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorberel.common.calladapter.live.LiveCallAdapterFactory;
import kudo.mex.app.api.MainApi;

public final class MainApiFactory implements Factory<MainApi> {
  private final AppModule module;

  /**
   * The String is the module's first argument. Several factories here produce a plain String, so
   * which one fills this is fixed only by the provider passed to create or the constructor.
   */
  private final Provider<String> stringProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> interceptorProvider;

  private final Provider<LiveCallAdapterFactory> retryPolicyProvider;

  public MainApiFactory(AppModule module, Provider<String> stringProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> interceptorProvider,
      Provider<LiveCallAdapterFactory> retryPolicyProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.httpClientProvider = httpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.retryPolicyProvider = retryPolicyProvider;
  }

  public static MainApiFactory create(AppModule module,
      Provider<String> stringProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> interceptorProvider,
      Provider<LiveCallAdapterFactory> retryPolicyProvider) {
    return new MainApiFactory(module, stringProvider, httpClientProvider, interceptorProvider, retryPolicyProvider);
  }

  /**
   * Despite sharing its name with the module's provideUserApi, this static method calls
   * provideMainApi.
   */
  public static MainApi provideUserApi(AppModule instance,
      String stringProvider, OkHttpClient httpClientProvider, Gson interceptorProvider,
      LiveCallAdapterFactory retryPolicyProvider) {
    return Preconditions.checkNotNull(instance.provideMainApi(stringProvider, httpClientProvider, interceptorProvider, retryPolicyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads every provider on each call, so nothing is cached at this level.
   */
  @Override
  public MainApi get() {
    return provideUserApi(module, stringProvider.get(), httpClientProvider.get(), interceptorProvider.get(), retryPolicyProvider.get());
  }
}

/*
 * Supplies a UserApi by calling AppModule.provideUserApi with a String, an OkHttpClient, a Gson
 * and a LiveDataAdapterFactory, each from its provider. get() reads all four on every call and
 * passes them to the static provideOrderApi. That method forwards them in the same order and
 * throws NullPointerException if the module returns null. The input types match StoreApiFactory
 * and StoreServiceFactory exactly.
 */
package kudo.mex.app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorberel.common.calladapter.LiveDataAdapterFactory;
import kudo.mex.app.api.UserApi;

public final class UserRestApiFactory implements Factory<UserApi> {
  private final AppModule module;

  /**
   * The module's first argument. Which String binding fills it is settled by the provider passed
   * in at construction.
   */
  private final Provider<String> stringProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> interceptorProvider;

  private final Provider<LiveDataAdapterFactory> credentialsProvider;

  public UserRestApiFactory(AppModule module, Provider<String> stringProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> interceptorProvider,
      Provider<LiveDataAdapterFactory> credentialsProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.httpClientProvider = httpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static UserRestApiFactory create(AppModule module,
      Provider<String> stringProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> interceptorProvider,
      Provider<LiveDataAdapterFactory> credentialsProvider) {
    return new UserRestApiFactory(module, stringProvider, httpClientProvider, interceptorProvider, credentialsProvider);
  }

  /**
   * Calls the module's provideUserApi. MainApiFactory has a static method of that name which calls
   * provideMainApi instead, so the names do not line up across files.
   */
  public static UserApi provideOrderApi(AppModule instance,
      String stringProvider, OkHttpClient httpClientProvider, Gson interceptorProvider,
      LiveDataAdapterFactory credentialsProvider) {
    return Preconditions.checkNotNull(instance.provideUserApi(stringProvider, httpClientProvider, interceptorProvider, credentialsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads each provider afresh on every call and holds no UserApi.
   */
  @Override
  public UserApi get() {
    return provideOrderApi(module, stringProvider.get(), httpClientProvider.get(), interceptorProvider.get(), credentialsProvider.get());
  }
}

/*
 * Supplies a StoreService by calling AppModule.provideStoreService with a String, an OkHttpClient,
 * a Gson and a LiveDataAdapterFactory drawn from their providers. get() reads the four providers
 * on every call and hands the values to the static provideAuthApi. That method passes them through
 * in order and converts a null module result into a NullPointerException. Its inputs are the same
 * types StoreApiFactory and UserRestApiFactory use, so only the module method called tells the
 * three apart.
 */
package kudo.mex.app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorberel.common.calladapter.LiveDataAdapterFactory;
import kudo.mex.app.api.StoreService;

public final class StoreServiceFactory implements Factory<StoreService> {
  private final AppModule module;

  /**
   * The String passed first to the module. Any Factory<String> fits the type, so the constructor's
   * caller decides which one supplies it.
   */
  private final Provider<String> stringProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> interceptorProvider;

  private final Provider<LiveDataAdapterFactory> credentialsProvider;

  public StoreServiceFactory(AppModule module, Provider<String> stringProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> interceptorProvider,
      Provider<LiveDataAdapterFactory> credentialsProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.httpClientProvider = httpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static StoreServiceFactory create(AppModule module,
      Provider<String> stringProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> interceptorProvider,
      Provider<LiveDataAdapterFactory> credentialsProvider) {
    return new StoreServiceFactory(module, stringProvider, httpClientProvider, interceptorProvider, credentialsProvider);
  }

  /**
   * Calls the module's provideStoreService. The static name provideAuthApi does not match the
   * module method it wraps.
   */
  public static StoreService provideAuthApi(AppModule instance,
      String stringProvider, OkHttpClient httpClientProvider, Gson interceptorProvider,
      LiveDataAdapterFactory credentialsProvider) {
    return Preconditions.checkNotNull(instance.provideStoreService(stringProvider, httpClientProvider, interceptorProvider, credentialsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call reads fresh inputs and calls the module again, with nothing stored here.
   */
  @Override
  public StoreService get() {
    return provideAuthApi(module, stringProvider.get(), httpClientProvider.get(), interceptorProvider.get(), credentialsProvider.get());
  }
}

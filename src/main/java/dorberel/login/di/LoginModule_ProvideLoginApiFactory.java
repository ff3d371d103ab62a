/*
 * Supplies LoginApi objects to a Dagger graph through LoginModule.provideLoginApi, which takes a
 * base URL, an OkHttpClient and a LiveDataCallAdapterFactory but no Gson. create wires the module
 * and three providers once, and get() resolves them and delegates to the static provideLoginApi.
 */
package dorberel.login.di;

import dorberel.common.calladapter.LiveDataCallAdapterFactory;
import dorberel.login.api.LoginApi;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final LoginModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<LiveDataCallAdapterFactory> callAdapterFactoryProvider;

  public LoginModule_ProvideLoginApiFactory(LoginModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> httpClientProvider, Provider<LiveDataCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public LoginApi get() {
    // One value is pulled from each provider per call, in argument order; no result is cached, so
    // every get() goes through the module again.
    return provideLoginApi(module, baseUrlProvider.get(), httpClientProvider.get(), callAdapterFactoryProvider.get());
  }

  public static LoginModule_ProvideLoginApiFactory create(LoginModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> httpClientProvider, Provider<LiveDataCallAdapterFactory> callAdapterFactoryProvider) {
    return new LoginModule_ProvideLoginApiFactory(module, baseUrlProvider, httpClientProvider, callAdapterFactoryProvider);
  }

  public static LoginApi provideLoginApi(LoginModule instance, String baseUrl, OkHttpClient httpClient, LiveDataCallAdapterFactory callAdapterFactory) {
    // The module method must not return null; if it does, checkNotNull throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideLoginApi(baseUrl, httpClient, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

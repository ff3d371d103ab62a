/*
 * Supplies AuthenticatedApi objects to a Dagger graph by calling
 * LoginModule.provideAuthenticatedApi with a base URL, an OkHttpClient, a Gson and a
 * LiveDataCallAdapterFactory. The graph calls create once with the module and four providers. Each
 * later get() asks every provider for a value and hands them to the static
 * provideAuthenticatedApi, which can also be called directly when the arguments are already at
 * hand.
 */
package dorberel.login.di;

import com.google.gson.Gson;
import dorberel.common.calladapter.LiveDataCallAdapterFactory;
import dorberel.login.api.AuthenticatedApi;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ProvideAuthenticatedApiFactory implements Factory<AuthenticatedApi> {
  private final LoginModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LiveDataCallAdapterFactory> callAdapterFactoryProvider;

  public LoginModule_ProvideAuthenticatedApiFactory(LoginModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider, Provider<LiveDataCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public AuthenticatedApi get() {
    // The providers are queried in argument order on every call, and nothing is kept between
    // calls, so each get() builds a new value through the module.
    return provideAuthenticatedApi(module, baseUrlProvider.get(), httpClientProvider.get(), gsonProvider.get(), callAdapterFactoryProvider.get());
  }

  public static LoginModule_ProvideAuthenticatedApiFactory create(LoginModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider, Provider<LiveDataCallAdapterFactory> callAdapterFactoryProvider) {
    return new LoginModule_ProvideAuthenticatedApiFactory(module, baseUrlProvider, httpClientProvider, gsonProvider, callAdapterFactoryProvider);
  }

  public static AuthenticatedApi provideAuthenticatedApi(LoginModule instance, String baseUrl, OkHttpClient httpClient, Gson gson, LiveDataCallAdapterFactory callAdapterFactory) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideAuthenticatedApi(baseUrl, httpClient, gson, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

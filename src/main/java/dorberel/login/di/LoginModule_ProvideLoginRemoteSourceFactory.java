/*
 * Supplies LoginRemoteSource to a Dagger graph by resolving a LoginApi and an AuthenticatedApi and
 * passing both to LoginModule.provideLoginRemoteSource. The static method does the same work for
 * callers that already hold both APIs.
 */
package dorberel.login.di;

import dorberel.login.api.AuthenticatedApi;
import dorberel.login.api.LoginApi;
import dorberel.login.remote.LoginRemoteSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ProvideLoginRemoteSourceFactory implements Factory<LoginRemoteSource> {
  private final LoginModule module;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<AuthenticatedApi> authenticatedApiProvider;

  public LoginModule_ProvideLoginRemoteSourceFactory(LoginModule module, Provider<LoginApi> loginApiProvider, Provider<AuthenticatedApi> authenticatedApiProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
    this.authenticatedApiProvider = authenticatedApiProvider;
  }

  @Override
  public LoginRemoteSource get() {
    // The LoginApi is obtained before the AuthenticatedApi, and both are fetched anew on each
    // get(), since this class stores only the providers.
    return provideLoginRemoteSource(module, loginApiProvider.get(), authenticatedApiProvider.get());
  }

  public static LoginModule_ProvideLoginRemoteSourceFactory create(LoginModule module, Provider<LoginApi> loginApiProvider, Provider<AuthenticatedApi> authenticatedApiProvider) {
    return new LoginModule_ProvideLoginRemoteSourceFactory(module, loginApiProvider, authenticatedApiProvider);
  }

  public static LoginRemoteSource provideLoginRemoteSource(LoginModule instance, LoginApi loginApi, AuthenticatedApi authenticatedApi) {
    // A null remote source from the module ends in NullPointerException here rather than later at
    // a use site.
    return Preconditions.checkNotNull(instance.provideLoginRemoteSource(loginApi, authenticatedApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies LoginRepository to a Dagger graph from one LoginRemoteSource provider via
 * LoginModule.provideLoginRepository. Each get() resolves the provider and calls the module again,
 * keeping no instance of its own.
 */
package dorberel.login.di;

import dorberel.login.remote.LoginRemoteSource;
import dorberel.login.repository.LoginRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final LoginModule module;

  private final Provider<LoginRemoteSource> loginRemoteSourceProvider;

  public LoginModule_ProvideLoginRepositoryFactory(LoginModule module, Provider<LoginRemoteSource> loginRemoteSourceProvider) {
    this.module = module;
    this.loginRemoteSourceProvider = loginRemoteSourceProvider;
  }

  @Override
  public LoginRepository get() {
    return provideLoginRepository(module, loginRemoteSourceProvider.get());
  }

  public static LoginModule_ProvideLoginRepositoryFactory create(LoginModule module, Provider<LoginRemoteSource> loginRemoteSourceProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(module, loginRemoteSourceProvider);
  }

  public static LoginRepository provideLoginRepository(LoginModule instance, LoginRemoteSource loginRemoteSource) {
    // A null repository from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoginRepository(loginRemoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}

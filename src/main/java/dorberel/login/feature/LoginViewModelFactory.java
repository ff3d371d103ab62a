/*
 * Builds a new LoginViewModel on each get call, taking a LoginRepository and a StringProvider from
 * the two providers at that moment. create and the constructor do the same thing.
 */
package dorberel.login.feature;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorberel.common.auth.StringProvider;
import dorberel.login.repository.LoginRepository;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<StringProvider> errorProvider;

  public LoginViewModelFactory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<StringProvider> errorProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.errorProvider = errorProvider;
  }

  public static LoginViewModelFactory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<StringProvider> errorProvider) {
    return new LoginViewModelFactory(loginRepositoryProvider, errorProvider);
  }

  @Override
  public LoginViewModel get() {
    // The providers are queried on each call, so whether instances are shared depends on how those
    // providers are scoped.
    return new LoginViewModel(loginRepositoryProvider.get(), errorProvider.get());
  }
}

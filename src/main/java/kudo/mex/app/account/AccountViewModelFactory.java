/*
 * Dagger Factory that builds AccountViewModel. It keeps a Provider rather than a
 * RepositoryProvider, so each get() reads the provider at call time and wraps whatever instance it
 * supplies in a new view model.
 */
package kudo.mex.app.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import kudo.mex.app.data.RepositoryProvider;

public final class AccountViewModelFactory implements Factory<AccountViewModel> {
    private final Provider<RepositoryProvider> repositoryProvider;

    public AccountViewModelFactory(Provider<RepositoryProvider> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountViewModelFactory create(Provider<RepositoryProvider> repositoryProvider) {
        return new AccountViewModelFactory(repositoryProvider);
    }

    @Override
    public AccountViewModel get() {
        return new AccountViewModel(repositoryProvider.get());
    }
}

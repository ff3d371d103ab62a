/*
 * Builds a new SplashViewModel on every get(), asking the repository provider each time. Any reuse
 * of a repository depends only on that provider, and create just calls the constructor.
 */
package kudo.mex.app.features.splash;

import dagger.internal.Factory;
import javax.inject.Provider;
import kudo.mex.app.data.SplashRepository;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<SplashRepository> repositoryProvider;

    public SplashViewModelFactory(Provider<SplashRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SplashViewModel get() {
        return new SplashViewModel(repositoryProvider.get());
    }

    public static SplashViewModelFactory create(Provider<SplashRepository> repositoryProvider) {
        return new SplashViewModelFactory(repositoryProvider);
    }
}

/*
 * Dagger factory that builds a new SplashRepository from a local and a remote splash data source
 * on each get(). Both providers are asked again every time, so sharing depends on their scoping.
 */
package kudo.mex.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepositoryFactory implements Factory<SplashRepository> {
    private final Provider<SplashLocalDataSource> authServiceProvider;
    private final Provider<SplashRemoteDataSource> loginHelperProvider;

    public SplashRepositoryFactory(Provider<SplashLocalDataSource> authServiceProvider,
                                 Provider<SplashRemoteDataSource> loginHelperProvider) {
        this.authServiceProvider = authServiceProvider;
        this.loginHelperProvider = loginHelperProvider;
    }

    public static SplashRepositoryFactory create(Provider<SplashLocalDataSource> authServiceProvider,
                                               Provider<SplashRemoteDataSource> loginHelperProvider) {
        return new SplashRepositoryFactory(authServiceProvider, loginHelperProvider);
    }

    @Override
    public SplashRepository get() {
        // The field named authServiceProvider supplies the local source and loginHelperProvider
        // the remote one; they go in that order to the SplashRepository constructor.
        return new SplashRepository(authServiceProvider.get(), loginHelperProvider.get());
    }
}

/*
 * Dagger factory that creates a new SplashRemoteDataSource from the LoginRemoteSource provider on
 * every get(). SplashRepositoryFactory receives these through a provider of the same type.
 */
package kudo.mex.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorberel.login.remote.LoginRemoteSource;

public final class SplashRemoteDataSourceFactory implements Factory<SplashRemoteDataSource> {
    private final Provider<LoginRemoteSource> loginProvider;

    public SplashRemoteDataSourceFactory(Provider<LoginRemoteSource> loginProvider) {
        this.loginProvider = loginProvider;
    }

    public static SplashRemoteDataSourceFactory create(Provider<LoginRemoteSource> loginProvider) {
        return new SplashRemoteDataSourceFactory(loginProvider);
    }

    @Override
    public SplashRemoteDataSource get() {
        return new SplashRemoteDataSource(loginProvider.get());
    }
}

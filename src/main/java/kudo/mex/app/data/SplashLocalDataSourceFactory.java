/*
 * Dagger factory that creates a new SplashLocalDataSource from the UserPreferences provider on
 * every get(). SplashRepositoryFactory receives these through a provider of the same type.
 */
package kudo.mex.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorberel.common.prefs.UserPreferences;

public final class SplashLocalDataSourceFactory implements Factory<SplashLocalDataSource> {
    private final Provider<UserPreferences> helperProvider;

    public SplashLocalDataSourceFactory(Provider<UserPreferences> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static SplashLocalDataSourceFactory create(Provider<UserPreferences> helperProvider) {
        return new SplashLocalDataSourceFactory(helperProvider);
    }

    @Override
    public SplashLocalDataSource get() {
        return new SplashLocalDataSource(helperProvider.get());
    }
}

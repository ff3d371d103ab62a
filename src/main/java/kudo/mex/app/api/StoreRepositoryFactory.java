package kudo.mex.app.api;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.common.prefs.UserPreferences;

/**
 * Produces AuthInterceptor2, not a repository. Each get() builds a new instance from the
 * UserPreferences provider.
 */
public final class StoreRepositoryFactory implements Factory<AuthInterceptor2> {
    private final Provider<UserPreferences> apiClientProvider;

    public StoreRepositoryFactory(Provider<UserPreferences> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static StoreRepositoryFactory create(Provider<UserPreferences> apiClientProvider) {
        return new StoreRepositoryFactory(apiClientProvider);
    }

    @Override
    public AuthInterceptor2 get() {
        return new AuthInterceptor2(this.apiClientProvider.get());
    }
}

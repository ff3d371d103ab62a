package kudo.mex.app.api;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.common.prefs.UserPreferences;

/**
 * Produces ConcedoAuthInterceptor. Each get() builds a new instance from the
 * UserPreferences provider.
 */
public final class ConcedoAuthInterceptorFactory implements Factory<ConcedoAuthInterceptor> {
    private final Provider<UserPreferences> preferencesProvider;

    public ConcedoAuthInterceptorFactory(Provider<UserPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static ConcedoAuthInterceptorFactory create(Provider<UserPreferences> preferencesProvider) {
        return new ConcedoAuthInterceptorFactory(preferencesProvider);
    }

    @Override
    public ConcedoAuthInterceptor get() {
        return new ConcedoAuthInterceptor(this.preferencesProvider.get());
    }
}

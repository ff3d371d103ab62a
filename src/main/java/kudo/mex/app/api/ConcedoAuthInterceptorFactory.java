/*
 * Builds ConcedoAuthInterceptor for Dagger. The apiClientProvider field supplies the
 * UserPreferences that each new interceptor keeps and reads its token from per request, so two
 * get() calls may hold different preference objects if the provider returns them.
 */
package kudo.mex.app.api;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.common.prefs.UserPreferences;

/**
 * Produces ConcedoAuthInterceptor. Each get() builds a new instance from the
 * UserPreferences provider.
 */
public final class ConcedoAuthInterceptorFactory implements Factory<ConcedoAuthInterceptor> {
    private final Provider<UserPreferences> apiClientProvider;

    public ConcedoAuthInterceptorFactory(Provider<UserPreferences> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static ConcedoAuthInterceptorFactory create(Provider<UserPreferences> apiClientProvider) {
        return new ConcedoAuthInterceptorFactory(apiClientProvider);
    }

    @Override
    public ConcedoAuthInterceptor get() {
        return new ConcedoAuthInterceptor(this.apiClientProvider.get());
    }
}

package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a DashboardRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class LoginRepositoryFactory2 implements dagger.internal.Factory<DashboardRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public LoginRepositoryFactory2(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public DashboardRemoteSource get() {
        // Builds a fresh DashboardRemoteSource on every call; nothing here caches it.
        return new DashboardRemoteSource(provider.get());
    }

    public static LoginRepositoryFactory2 create(javax.inject.Provider<LoginRemoteSource> provider){
        return  new LoginRepositoryFactory2(provider);
    }
}

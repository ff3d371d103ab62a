package dorberel.insight.data;

import dorberel.login.data.LoginRemoteSource;

/**
 * Produces a DashboardRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class LoginRepositoryFactory2 implements j.a.c<DashboardRemoteSource> {
    private final n.a.a<LoginRemoteSource> provider;

    public LoginRepositoryFactory2(n.a.a<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public DashboardRemoteSource get() {
        // Builds a fresh DashboardRemoteSource on every call; nothing here caches it.
        return new DashboardRemoteSource(provider.get());
    }

    public static LoginRepositoryFactory2 create(n.a.a<LoginRemoteSource> provider){
        return  new LoginRepositoryFactory2(provider);
    }
}

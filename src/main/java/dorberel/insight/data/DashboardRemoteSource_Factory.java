package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a DashboardRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class DashboardRemoteSource_Factory implements Factory<DashboardRemoteSource> {
    private final Provider<LoginRemoteSource> provider;

    public DashboardRemoteSource_Factory(Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public DashboardRemoteSource get() {
        // Builds a fresh DashboardRemoteSource on every call; nothing here caches it.
        return new DashboardRemoteSource(provider.get());
    }

    public static DashboardRemoteSource_Factory create(Provider<LoginRemoteSource> provider){
        return  new DashboardRemoteSource_Factory(provider);
    }
}

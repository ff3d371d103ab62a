/*
 * Dagger factory that builds a DashboardRemoteSource from the LoginRemoteSource its provider
 * yields. create wraps a provider in a new factory, and each get call constructs a fresh instance.
 */
package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

public final class DashboardRemoteSource_Factory implements dagger.internal.Factory<DashboardRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public DashboardRemoteSource_Factory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public DashboardRemoteSource get() {
        // This asks the provider on every call rather than caching the result from an earlier
        // call.
        return new DashboardRemoteSource(provider.get());
    }

    public static DashboardRemoteSource_Factory create(javax.inject.Provider<LoginRemoteSource> provider){
        return  new DashboardRemoteSource_Factory(provider);
    }
}

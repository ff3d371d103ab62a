/*
 * Dagger factory that creates a StoreListRemoteSource from the provided LoginRemoteSource each
 * time get is called. create builds the factory from that provider.
 */
package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

public final class StoreListRemoteSource_Factory implements dagger.internal.Factory<StoreListRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public StoreListRemoteSource_Factory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreListRemoteSource get() {
        // The login source is taken from the provider lazily, when get is called.
        return new StoreListRemoteSource(provider.get());
    }

    public static StoreListRemoteSource_Factory create(javax.inject.Provider<LoginRemoteSource> provider){
        return new StoreListRemoteSource_Factory(provider);
    }
}

package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a StoreRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class StoreRemoteSource_Factory implements Factory<StoreRemoteSource> {
    private final Provider<LoginRemoteSource> provider;

    public StoreRemoteSource_Factory(Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreRemoteSource get() {
        // Builds a fresh StoreRemoteSource on every call; nothing here caches it.
        return new StoreRemoteSource(provider.get());
    }

    public static StoreRemoteSource_Factory create(Provider<LoginRemoteSource> provider){
        return new StoreRemoteSource_Factory(provider);
    }
}

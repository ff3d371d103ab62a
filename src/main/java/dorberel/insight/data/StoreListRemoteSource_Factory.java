package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a StoreListRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class StoreListRemoteSource_Factory implements Factory<StoreListRemoteSource> {
    private final Provider<LoginRemoteSource> provider;

    public StoreListRemoteSource_Factory(Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreListRemoteSource get() {
        // Builds a fresh StoreListRemoteSource on every call; nothing here caches it.
        return new StoreListRemoteSource(provider.get());
    }

    public static StoreListRemoteSource_Factory create(Provider<LoginRemoteSource> provider){
        return new StoreListRemoteSource_Factory(provider);
    }
}

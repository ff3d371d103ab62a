package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a StoreRepository over the StoreRemoteSource from provider.
 */
public final class StoreRepository_Factory implements Factory<StoreRepository> {
    private final Provider<StoreRemoteSource> provider;

    public StoreRepository_Factory(Provider<StoreRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreRepository get() {
        // Builds a fresh StoreRepository on every call; nothing caches it.
        return new StoreRepository(provider.get());
    }

    public static StoreRepository_Factory create(Provider<StoreRemoteSource> provider){
        return new StoreRepository_Factory(provider);
    }
}

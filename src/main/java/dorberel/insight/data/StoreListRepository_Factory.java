package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a StoreListRepository over the StoreListRemoteSource from provider.
 */
public final class StoreListRepository_Factory implements Factory<StoreListRepository> {
    private final Provider<StoreListRemoteSource> provider;

    public StoreListRepository_Factory(Provider<StoreListRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreListRepository get() {
        // Builds a fresh StoreListRepository on every call; nothing here caches it.
        return new StoreListRepository(provider.get());
    }

    public static StoreListRepository_Factory create(Provider<StoreListRemoteSource> provider){
        return new StoreListRepository_Factory(provider);
    }
}

/*
 * Dagger factory that wraps the StoreListRemoteSource from its provider in a new
 * StoreListRepository on every get. create forwards to the constructor.
 */
package dorberel.insight.data;

public final class StoreListRepository_Factory implements dagger.internal.Factory<StoreListRepository> {
    private final javax.inject.Provider<StoreListRemoteSource> provider;

    public StoreListRepository_Factory(javax.inject.Provider<StoreListRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreListRepository get() {
        // Nothing is cached between calls; the provider is consulted each time.
        return new StoreListRepository(provider.get());
    }

    public static StoreListRepository_Factory create(javax.inject.Provider<StoreListRemoteSource> provider){
        return new StoreListRepository_Factory(provider);
    }
}

package dorberel.insight.data;

/**
 * Produces a MerchantRepository over the MerchantRemoteSource from provider.
 */
public final class StoreListViewModelFactory implements dagger.internal.Factory<MerchantRepository> {
    private final javax.inject.Provider<MerchantRemoteSource> provider;

    public StoreListViewModelFactory(javax.inject.Provider<MerchantRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantRepository get() {
        // Builds a fresh MerchantRepository on every call; nothing here caches it.
        return new MerchantRepository(provider.get());
    }

    public static StoreListViewModelFactory create(javax.inject.Provider<MerchantRemoteSource> provider){
        return new StoreListViewModelFactory(provider);
    }
}

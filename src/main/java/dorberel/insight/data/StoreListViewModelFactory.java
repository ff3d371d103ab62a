package dorberel.insight.data;

/**
 * Produces a MerchantRepository over the MerchantRemoteSource from provider.
 */
public final class StoreListViewModelFactory implements j.a.c<MerchantRepository> {
    private final n.a.a<MerchantRemoteSource> provider;

    public StoreListViewModelFactory(n.a.a<MerchantRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantRepository get() {
        // Builds a fresh MerchantRepository on every call; nothing here caches it.
        return new MerchantRepository(provider.get());
    }

    public static StoreListViewModelFactory create(n.a.a<MerchantRemoteSource> provider){
        return new StoreListViewModelFactory(provider);
    }
}

package dorberel.insight.data;

/**
 * Produces a StoreListRepository over the StoreListRemoteSource from provider.
 */
public final class MerchantViewModelFactory implements j.a.c<StoreListRepository> {
    private final n.a.a<StoreListRemoteSource> provider;

    public MerchantViewModelFactory(n.a.a<StoreListRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreListRepository get() {
        // Builds a fresh StoreListRepository on every call; nothing here caches it.
        return new StoreListRepository(provider.get());
    }

    public static MerchantViewModelFactory create(n.a.a<StoreListRemoteSource> provider){
        return new MerchantViewModelFactory(provider);
    }
}

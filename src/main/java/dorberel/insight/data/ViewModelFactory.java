package dorberel.insight.data;

/**
 * Produces a TopMerchantRepository over the TopMerchantRemoteSource from provider.
 */
public final class ViewModelFactory implements j.a.c<TopMerchantRepository> {
    private final n.a.a<TopMerchantRemoteSource> provider;

    public ViewModelFactory(n.a.a<TopMerchantRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public TopMerchantRepository get() {
        // Builds a fresh TopMerchantRepository on every call; nothing here caches it.
        return new TopMerchantRepository(provider.get());
    }

    public static ViewModelFactory create(n.a.a<TopMerchantRemoteSource> provider){
        return  new ViewModelFactory(provider);
    }

}

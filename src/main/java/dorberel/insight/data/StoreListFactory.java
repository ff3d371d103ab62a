package dorberel.insight.data;

import dorberel.login.data.LoginRemoteSource;

/**
 * Produces a MerchantRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class StoreListFactory implements j.a.c<MerchantRemoteSource> {
    private final n.a.a<LoginRemoteSource> provider;

    public StoreListFactory(n.a.a<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantRemoteSource get() {
        // Builds a fresh MerchantRemoteSource on every call; nothing here caches it.
        return new MerchantRemoteSource(provider.get());
    }

    public static StoreListFactory create(n.a.a<LoginRemoteSource> provider){
        return  new StoreListFactory(provider);
    }
}

package dorberel.insight.data;

import dorberel.login.data.LoginRemoteSource;

/**
 * Produces a StoreListRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class MerchantRepositoryFactory implements j.a.c<StoreListRemoteSource> {
    private final n.a.a<LoginRemoteSource> provider;

    public MerchantRepositoryFactory(n.a.a<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreListRemoteSource get() {
        // Builds a fresh StoreListRemoteSource on every call; nothing here caches it.
        return new StoreListRemoteSource(provider.get());
    }

    public static MerchantRepositoryFactory create(n.a.a<LoginRemoteSource> provider){
        return new MerchantRepositoryFactory(provider);
    }
}

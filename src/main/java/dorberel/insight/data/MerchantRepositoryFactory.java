package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a StoreListRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class MerchantRepositoryFactory implements dagger.internal.Factory<StoreListRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public MerchantRepositoryFactory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreListRemoteSource get() {
        // Builds a fresh StoreListRemoteSource on every call; nothing here caches it.
        return new StoreListRemoteSource(provider.get());
    }

    public static MerchantRepositoryFactory create(javax.inject.Provider<LoginRemoteSource> provider){
        return new MerchantRepositoryFactory(provider);
    }
}

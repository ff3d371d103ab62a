package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a MerchantListRepository over the MerchantListRemoteSource from provider.
 */
public final class MerchantListRepository_Factory implements Factory<MerchantListRepository> {
    private final Provider<MerchantListRemoteSource> provider;

    public MerchantListRepository_Factory(Provider<MerchantListRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantListRepository get() {
        // Builds a fresh MerchantListRepository on every call; nothing here caches it at all.
        return new MerchantListRepository(provider.get());
    }

    public static MerchantListRepository_Factory create(Provider<MerchantListRemoteSource> provider){
        return new MerchantListRepository_Factory(provider);
    }
}

package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a TopMerchantRepository over the TopMerchantRemoteSource from provider.
 */
public final class TopMerchantRepository_Factory implements Factory<TopMerchantRepository> {
    private final Provider<TopMerchantRemoteSource> provider;

    public TopMerchantRepository_Factory(Provider<TopMerchantRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public TopMerchantRepository get() {
        // Builds a fresh TopMerchantRepository on every call; nothing here caches it.
        return new TopMerchantRepository(provider.get());
    }

    public static TopMerchantRepository_Factory create(Provider<TopMerchantRemoteSource> provider){
        return  new TopMerchantRepository_Factory(provider);
    }

}

package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a MerchantRepository over the MerchantRemoteSource from provider.
 */
public final class MerchantRepository_Factory implements Factory<MerchantRepository> {
    private final Provider<MerchantRemoteSource> provider;

    public MerchantRepository_Factory(Provider<MerchantRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantRepository get() {
        // Builds a fresh MerchantRepository on every call; nothing here caches it.
        return new MerchantRepository(provider.get());
    }

    public static MerchantRepository_Factory create(Provider<MerchantRemoteSource> provider){
        return new MerchantRepository_Factory(provider);
    }
}

/*
 * Dagger factory that wraps the MerchantRemoteSource from its provider in a new MerchantRepository
 * on each get call. create mirrors the constructor.
 */
package dorberel.insight.data;

public final class MerchantRepository_Factory implements dagger.internal.Factory<MerchantRepository> {
    private final javax.inject.Provider<MerchantRemoteSource> provider;

    public MerchantRepository_Factory(javax.inject.Provider<MerchantRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantRepository get() {
        // The provider is consulted on each call, never at construction.
        return new MerchantRepository(provider.get());
    }

    public static MerchantRepository_Factory create(javax.inject.Provider<MerchantRemoteSource> provider){
        return new MerchantRepository_Factory(provider);
    }
}

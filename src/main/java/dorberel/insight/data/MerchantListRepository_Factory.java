/*
 * Dagger factory that builds a MerchantListRepository on each get call, wrapping whatever
 * MerchantListRemoteSource its provider yields. create and the constructor are equivalent.
 */
package dorberel.insight.data;

public final class MerchantListRepository_Factory implements dagger.internal.Factory<MerchantListRepository> {
    private final javax.inject.Provider<MerchantListRemoteSource> provider;

    public MerchantListRepository_Factory(javax.inject.Provider<MerchantListRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantListRepository get() {
        // No result is cached between calls.
        return new MerchantListRepository(provider.get());
    }

    public static MerchantListRepository_Factory create(javax.inject.Provider<MerchantListRemoteSource> provider){
        return new MerchantListRepository_Factory(provider);
    }
}

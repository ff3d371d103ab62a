/*
 * Dagger factory whose get builds a TopMerchantRepository around the TopMerchantRemoteSource its
 * provider yields. create forwards to the constructor.
 */
package dorberel.insight.data;

public final class ViewModelFactory implements dagger.internal.Factory<TopMerchantRepository> {
    private final javax.inject.Provider<TopMerchantRemoteSource> provider;

    public ViewModelFactory(javax.inject.Provider<TopMerchantRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public TopMerchantRepository get() {
        // Each call returns a new repository; nothing is cached.
        return new TopMerchantRepository(provider.get());
    }

    public static ViewModelFactory create(javax.inject.Provider<TopMerchantRemoteSource> provider){
        return  new ViewModelFactory(provider);
    }

}

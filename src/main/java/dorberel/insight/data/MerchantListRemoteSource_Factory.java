/*
 * Dagger factory that turns the LoginRemoteSource from its provider into a new
 * MerchantListRemoteSource on every get. create is a static shorthand for the constructor.
 */
package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

public final class MerchantListRemoteSource_Factory implements dagger.internal.Factory<MerchantListRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public MerchantListRemoteSource_Factory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantListRemoteSource get() {
        // The dependency is fetched from the provider when get is called, not when the factory is
        // constructed.
        return new MerchantListRemoteSource(provider.get());
    }

    public static MerchantListRemoteSource_Factory create(javax.inject.Provider<LoginRemoteSource> provider){
        return new MerchantListRemoteSource_Factory(provider);
    }
}

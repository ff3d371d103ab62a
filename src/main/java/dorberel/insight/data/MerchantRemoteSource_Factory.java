/*
 * Dagger factory producing a MerchantRemoteSource from the LoginRemoteSource its provider yields.
 * create only forwards to the constructor.
 */
package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

public final class MerchantRemoteSource_Factory implements dagger.internal.Factory<MerchantRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public MerchantRemoteSource_Factory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantRemoteSource get() {
        // A new MerchantRemoteSource is built on each call and the provider is asked each time, so
        // the factory holds nothing but the provider itself.
        return new MerchantRemoteSource(provider.get());
    }

    public static MerchantRemoteSource_Factory create(javax.inject.Provider<LoginRemoteSource> provider){
        return  new MerchantRemoteSource_Factory(provider);
    }
}

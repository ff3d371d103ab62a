/*
 * Dagger factory that builds a TopMerchantRemoteSource from the LoginRemoteSource its provider
 * yields. Each get makes a new instance, and create forwards to the constructor.
 */
package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

public final class TopMerchantRemoteSource_Factory implements dagger.internal.Factory<TopMerchantRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public TopMerchantRemoteSource_Factory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public TopMerchantRemoteSource get() {
        // The provider is read when get is called, not when the factory is built.
        return new TopMerchantRemoteSource(provider.get());
    }

    public static TopMerchantRemoteSource_Factory create(javax.inject.Provider<LoginRemoteSource> provider){
        return new TopMerchantRemoteSource_Factory(provider);
    }
}

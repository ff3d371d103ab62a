package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a TopMerchantRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class TopMerchantRemoteSource_Factory implements Factory<TopMerchantRemoteSource> {
    private final Provider<LoginRemoteSource> provider;

    public TopMerchantRemoteSource_Factory(Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public TopMerchantRemoteSource get() {
        // Builds a fresh TopMerchantRemoteSource on every call; nothing here caches it.
        return new TopMerchantRemoteSource(provider.get());
    }

    public static TopMerchantRemoteSource_Factory create(Provider<LoginRemoteSource> provider){
        return new TopMerchantRemoteSource_Factory(provider);
    }
}

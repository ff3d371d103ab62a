package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a MerchantListRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class MerchantListRemoteSource_Factory implements Factory<MerchantListRemoteSource> {
    private final Provider<LoginRemoteSource> provider;

    public MerchantListRemoteSource_Factory(Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantListRemoteSource get() {
        // Builds a fresh MerchantListRemoteSource on every call; nothing here caches it.
        return new MerchantListRemoteSource(provider.get());
    }

    public static MerchantListRemoteSource_Factory create(Provider<LoginRemoteSource> provider){
        return new MerchantListRemoteSource_Factory(provider);
    }
}

package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a MerchantRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class MerchantRemoteSource_Factory implements Factory<MerchantRemoteSource> {
    private final Provider<LoginRemoteSource> provider;

    public MerchantRemoteSource_Factory(Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantRemoteSource get() {
        // Builds a fresh MerchantRemoteSource on every call; nothing here caches it.
        return new MerchantRemoteSource(provider.get());
    }

    public static MerchantRemoteSource_Factory create(Provider<LoginRemoteSource> provider){
        return  new MerchantRemoteSource_Factory(provider);
    }
}

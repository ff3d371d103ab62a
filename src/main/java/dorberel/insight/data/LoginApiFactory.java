package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces a MerchantListRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class LoginApiFactory implements dagger.internal.Factory<MerchantListRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public LoginApiFactory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantListRemoteSource get() {
        // Builds a fresh MerchantListRemoteSource on every call; nothing here caches it.
        return new MerchantListRemoteSource(provider.get());
    }

    public static LoginApiFactory create(javax.inject.Provider<LoginRemoteSource> provider){
        return new LoginApiFactory(provider);
    }
}

package dorberel.insight.data;

import dorberel.login.data.LoginRemoteSource;

/**
 * Produces a MerchantListRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class LoginApiFactory implements j.a.c<MerchantListRemoteSource> {
    private final n.a.a<LoginRemoteSource> provider;

    public LoginApiFactory(n.a.a<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantListRemoteSource get() {
        // Builds a fresh MerchantListRemoteSource on every call; nothing here caches it.
        return new MerchantListRemoteSource(provider.get());
    }

    public static LoginApiFactory create(n.a.a<LoginRemoteSource> provider){
        return new LoginApiFactory(provider);
    }
}

package dorberel.insight.data;

import dorberel.login.data.LoginRemoteSource;

/**
 * Produces a TopMerchantRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class LoginRepositoryFactory implements j.a.c<TopMerchantRemoteSource> {
    private final n.a.a<LoginRemoteSource> provider;

    public LoginRepositoryFactory(n.a.a<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public TopMerchantRemoteSource get() {
        // Builds a fresh TopMerchantRemoteSource on every call; nothing here caches it.
        return new TopMerchantRemoteSource(provider.get());
    }

    public static LoginRepositoryFactory create(n.a.a<LoginRemoteSource> provider){
        return new LoginRepositoryFactory(provider);
    }
}

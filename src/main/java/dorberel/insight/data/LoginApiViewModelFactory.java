package dorberel.insight.data;

/**
 * Produces a MerchantListRepository over the MerchantListRemoteSource from provider.
 */
public final class LoginApiViewModelFactory implements j.a.c<MerchantListRepository> {
    private final n.a.a<MerchantListRemoteSource> provider;

    public LoginApiViewModelFactory(n.a.a<MerchantListRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public MerchantListRepository get() {
        // Builds a fresh MerchantListRepository on every call; nothing here caches it at all.
        return new MerchantListRepository(provider.get());
    }

    public static LoginApiViewModelFactory create(n.a.a<MerchantListRemoteSource> provider){
        return new LoginApiViewModelFactory(provider);
    }
}

package dorberel.insight.data;

/**
 * Produces a StoreRepository over the StoreRemoteSource from provider.
 */
public final class SessionViewModelFactory implements j.a.c<StoreRepository> {
    private final n.a.a<StoreRemoteSource> provider;

    public SessionViewModelFactory(n.a.a<StoreRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreRepository get() {
        // Builds a fresh StoreRepository on every call; nothing caches it.
        return new StoreRepository(provider.get());
    }

    public static SessionViewModelFactory create(n.a.a<StoreRemoteSource> provider){
        return new SessionViewModelFactory(provider);
    }
}

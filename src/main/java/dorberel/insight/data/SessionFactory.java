package dorberel.insight.data;

import dorberel.login.data.LoginRemoteSource;

/**
 * Produces a StoreRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class SessionFactory implements j.a.c<StoreRemoteSource> {
    private final n.a.a<LoginRemoteSource> provider;

    public SessionFactory(n.a.a<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreRemoteSource get() {
        // Builds a fresh StoreRemoteSource on every call; nothing here caches it.
        return new StoreRemoteSource(provider.get());
    }

    public static SessionFactory create(n.a.a<LoginRemoteSource> provider){
        return new SessionFactory(provider);
    }
}

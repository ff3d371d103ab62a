/*
 * Dagger factory whose get builds a StoreRemoteSource from the LoginRemoteSource its provider
 * yields. create forwards to the constructor.
 */
package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

public final class SessionFactory implements dagger.internal.Factory<StoreRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public SessionFactory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreRemoteSource get() {
        // Each call constructs a new StoreRemoteSource and queries the provider again.
        return new StoreRemoteSource(provider.get());
    }

    public static SessionFactory create(javax.inject.Provider<LoginRemoteSource> provider){
        return new SessionFactory(provider);
    }
}

/*
 * Dagger factory that supplies StoreRepository instances. Each one wraps the StoreRemoteSource
 * that the provider returns at the time of the get call.
 */
package dorberel.insight.data;

public final class SessionViewModelFactory implements dagger.internal.Factory<StoreRepository> {
    private final javax.inject.Provider<StoreRemoteSource> provider;

    public SessionViewModelFactory(javax.inject.Provider<StoreRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public StoreRepository get() {
        // No instance is cached here, so every call returns a new repository.
        return new StoreRepository(provider.get());
    }

    public static SessionViewModelFactory create(javax.inject.Provider<StoreRemoteSource> provider){
        return new SessionViewModelFactory(provider);
    }
}

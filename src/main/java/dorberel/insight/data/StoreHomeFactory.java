/*
 * Dagger factory whose get builds an EmbedReportRemoteSource around the LoginRemoteSource from its
 * provider. create is a static wrapper over the constructor.
 */
package dorberel.insight.data;

import dorberel.login.remote.LoginRemoteSource;

public final class StoreHomeFactory implements dagger.internal.Factory<EmbedReportRemoteSource> {
    private final javax.inject.Provider<LoginRemoteSource> provider;

    public StoreHomeFactory(javax.inject.Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public EmbedReportRemoteSource get() {
        // Each call builds a fresh EmbedReportRemoteSource, and the provider is queried each time.
        return new EmbedReportRemoteSource(provider.get());
    }

    public static StoreHomeFactory create(javax.inject.Provider<LoginRemoteSource> provider){
        return new StoreHomeFactory(provider);
    }
}

package dorberel.insight.data;

import dorberel.login.data.LoginRemoteSource;

/**
 * Produces an EmbedReportRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class StoreHomeFactory implements j.a.c<EmbedReportRemoteSource> {
    private final n.a.a<LoginRemoteSource> provider;

    public StoreHomeFactory(n.a.a<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public EmbedReportRemoteSource get() {
        // Builds a fresh EmbedReportRemoteSource on every call; nothing here caches it.
        return new EmbedReportRemoteSource(provider.get());
    }

    public static StoreHomeFactory create(n.a.a<LoginRemoteSource> provider){
        return new StoreHomeFactory(provider);
    }
}

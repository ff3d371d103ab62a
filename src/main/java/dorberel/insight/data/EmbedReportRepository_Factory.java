package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces an EmbedReportRepository over the EmbedReportRemoteSource from provider.
 */
public final class EmbedReportRepository_Factory implements Factory<EmbedReportRepository> {
    private final Provider<EmbedReportRemoteSource> provider;

    public EmbedReportRepository_Factory(Provider<EmbedReportRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public EmbedReportRepository get() {
        // Builds a fresh EmbedReportRepository on every call; nothing here caches it.
        return new EmbedReportRepository(provider.get());
    }

    public static EmbedReportRepository_Factory create(Provider<EmbedReportRemoteSource> provider){
            return new EmbedReportRepository_Factory(provider);
    }
}

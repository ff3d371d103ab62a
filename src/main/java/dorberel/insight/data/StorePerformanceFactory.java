package dorberel.insight.data;

/**
 * Produces an EmbedReportRepository over the EmbedReportRemoteSource from provider.
 */
public final class StorePerformanceFactory implements j.a.c<EmbedReportRepository> {
    private final n.a.a<EmbedReportRemoteSource> provider;

    public StorePerformanceFactory(n.a.a<EmbedReportRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public EmbedReportRepository get() {
        // Builds a fresh EmbedReportRepository on every call; nothing here caches it.
        return new EmbedReportRepository(provider.get());
    }

    public static StorePerformanceFactory create(n.a.a<EmbedReportRemoteSource> provider){
            return new StorePerformanceFactory(provider);
    }
}

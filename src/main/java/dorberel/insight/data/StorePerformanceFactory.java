/*
 * Dagger factory whose get builds an EmbedReportRepository around the EmbedReportRemoteSource its
 * provider yields. create is a static wrapper over the constructor.
 */
package dorberel.insight.data;

public final class StorePerformanceFactory implements dagger.internal.Factory<EmbedReportRepository> {
    private final javax.inject.Provider<EmbedReportRemoteSource> provider;

    public StorePerformanceFactory(javax.inject.Provider<EmbedReportRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public EmbedReportRepository get() {
        // This builds a new repository on each call and asks the provider each time.
        return new EmbedReportRepository(provider.get());
    }

    public static StorePerformanceFactory create(javax.inject.Provider<EmbedReportRemoteSource> provider){
            return new StorePerformanceFactory(provider);
    }
}

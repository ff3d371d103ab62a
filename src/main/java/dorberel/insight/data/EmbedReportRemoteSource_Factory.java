package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dorberel.login.remote.LoginRemoteSource;

/**
 * Produces an EmbedReportRemoteSource wrapping the LoginRemoteSource from provider.
 */
public final class EmbedReportRemoteSource_Factory implements Factory<EmbedReportRemoteSource> {
    private final Provider<LoginRemoteSource> provider;

    public EmbedReportRemoteSource_Factory(Provider<LoginRemoteSource> provider) {
        this.provider = provider;
    }

    @Override
    public EmbedReportRemoteSource get() {
        // Builds a fresh EmbedReportRemoteSource on every call; nothing here caches it.
        return new EmbedReportRemoteSource(provider.get());
    }

    public static EmbedReportRemoteSource_Factory create(Provider<LoginRemoteSource> provider){
        return new EmbedReportRemoteSource_Factory(provider);
    }
}

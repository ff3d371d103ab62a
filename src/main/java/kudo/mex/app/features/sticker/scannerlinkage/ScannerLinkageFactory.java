package kudo.mex.app.features.sticker.scannerlinkage;

import dagger.internal.Factory;
import javax.inject.Provider;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.data.RepositoryProvider;

/**
 * Every get() builds a new ScannerLinkageViewModel and queries both providers again. Any sharing
 * of instances comes only from the providers. The constructor order is repository first, then
 * preferences.
 */
public final class ScannerLinkageFactory implements Factory<ScannerLinkageViewModel> {
    private final Provider<RepositoryProvider> repositoryProvider;

    private final Provider<AppPreferences> prefsProvider;

    public ScannerLinkageFactory(Provider<RepositoryProvider> repositoryProvider, Provider<AppPreferences> prefsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ScannerLinkageViewModel get() {
        return new ScannerLinkageViewModel(repositoryProvider.get(), prefsProvider.get());
    }

    /**
     * Same as the constructor; the argument order must stay repository, then preferences.
     */
    public static ScannerLinkageFactory create(
            Provider<RepositoryProvider> repositoryProvider,
            Provider<AppPreferences> prefsProvider) {
        return new ScannerLinkageFactory(repositoryProvider, prefsProvider);
    }
}

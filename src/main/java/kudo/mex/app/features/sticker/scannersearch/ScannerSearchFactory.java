package kudo.mex.app.features.sticker.scannersearch;

import dagger.internal.Factory;
import javax.inject.Provider;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.data.RepositoryProvider;

/**
 * Every get() builds a new ScannerSearchViewModel and queries both providers again. Any sharing of
 * instances comes only from the providers. The constructor order is repository first, then
 * preferences.
 */
public final class ScannerSearchFactory implements Factory<ScannerSearchViewModel> {

    private final Provider<RepositoryProvider> repositoryProvider;

    private final Provider<AppPreferences> prefsProvider;

    public ScannerSearchFactory(Provider<RepositoryProvider> repositoryProvider, Provider<AppPreferences> prefsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ScannerSearchViewModel get() {
        return new ScannerSearchViewModel(repositoryProvider.get(), prefsProvider.get());
    }

    /**
     * Same as the constructor; the repository provider must come first.
     */
    public static ScannerSearchFactory create(
            Provider<RepositoryProvider> repositoryProvider,
            Provider<AppPreferences> prefsProvider) {
        return new ScannerSearchFactory(repositoryProvider, prefsProvider);
    }
}

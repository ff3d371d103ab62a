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

    private final Provider<RepositoryProvider> scannerProvider;

    private final Provider<AppPreferences> basePresenterProvider;

    public ScannerSearchFactory(Provider<RepositoryProvider> scannerProvider, Provider<AppPreferences> basePresenterProvider) {
        this.scannerProvider = scannerProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    @Override
    public ScannerSearchViewModel get() {
        return new ScannerSearchViewModel(scannerProvider.get(), basePresenterProvider.get());
    }

    /**
     * Same as the constructor; infoProvider is the repository provider and must come first.
     */
    public static ScannerSearchFactory create(
            Provider<RepositoryProvider> infoProvider,
            Provider<AppPreferences> basePresenterProvider) {
        return new ScannerSearchFactory(infoProvider, basePresenterProvider);
    }
}

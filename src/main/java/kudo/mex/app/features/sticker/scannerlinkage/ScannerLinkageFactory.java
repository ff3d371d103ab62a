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
    private final Provider<RepositoryProvider> scannerProvider;

    private final Provider<AppPreferences> basePresenterProvider;

    public ScannerLinkageFactory(Provider<RepositoryProvider> scannerProvider, Provider<AppPreferences> basePresenterProvider) {
        this.scannerProvider = scannerProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    @Override
    public ScannerLinkageViewModel get() {
        return new ScannerLinkageViewModel(scannerProvider.get(), basePresenterProvider.get());
    }

    /**
     * Same as the constructor; the argument order must stay repository, then preferences.
     */
    public static ScannerLinkageFactory create(
            Provider<RepositoryProvider> scannerProvider,
            Provider<AppPreferences> basePresenterProvider) {
        return new ScannerLinkageFactory(scannerProvider, basePresenterProvider);
    }
}

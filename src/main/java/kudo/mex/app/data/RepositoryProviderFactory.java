/*
 * Dagger factory that builds a RepositoryProvider holding all three repositories. Each get() pulls
 * one instance from every provider, so all three repositories are requested even though a caller
 * will pick only one. Any reuse across calls depends on the providers' scoping. create() is a
 * static shortcut for the constructor.
 */
package kudo.mex.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory<RepositoryProvider> {
    private final Provider<DefaultRepository> defaultRepositoryProvider;

    private final Provider<VietnamRepository> vietnamRepositoryProvider;

    private final Provider<IndonesiaRepository> indonesiaRepositoryProvider;

    public RepositoryProviderFactory(Provider<DefaultRepository> defaultRepositoryProvider,
                                     Provider<VietnamRepository> vietnamRepositoryProvider,
                                     Provider<IndonesiaRepository> indonesiaRepositoryProvider) {
        this.defaultRepositoryProvider = defaultRepositoryProvider;
        this.vietnamRepositoryProvider = vietnamRepositoryProvider;
        this.indonesiaRepositoryProvider = indonesiaRepositoryProvider;
    }

    public static RepositoryProviderFactory create(Provider<DefaultRepository> defaultRepositoryProvider,
                                                   Provider<VietnamRepository> vietnamRepositoryProvider,
                                                   Provider<IndonesiaRepository> indonesiaRepositoryProvider) {
        return new RepositoryProviderFactory(defaultRepositoryProvider, vietnamRepositoryProvider, indonesiaRepositoryProvider);
    }

    @Override
    public RepositoryProvider get() {
        // The order is default, Vietnam, Indonesia, matching the RepositoryProvider constructor;
        // the types differ, so a swap would not compile.
        return new RepositoryProvider(defaultRepositoryProvider.get(), vietnamRepositoryProvider.get(), indonesiaRepositoryProvider.get());
    }
}

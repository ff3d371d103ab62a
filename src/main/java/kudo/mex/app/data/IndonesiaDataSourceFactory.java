/*
 * Dagger factory that builds a new IndonesiaDataSource around the MainApi taken from its provider
 * on each get(); create() is a static shortcut for the constructor.
 */
package kudo.mex.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kudo.mex.app.api.MainApi;

public final class IndonesiaDataSourceFactory implements Factory<IndonesiaDataSource> {
    private final Provider<MainApi> apiProvider;

    public IndonesiaDataSourceFactory(Provider<MainApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static IndonesiaDataSourceFactory create(Provider<MainApi> apiProvider) {
        return new IndonesiaDataSourceFactory(apiProvider);
    }

    @Override
    public IndonesiaDataSource get() {
        return new IndonesiaDataSource(apiProvider.get());
    }
}

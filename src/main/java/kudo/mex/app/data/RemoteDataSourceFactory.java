/*
 * Dagger factory that builds a new RemoteDataSource on each get() from a UserApi provider and a
 * StoreApi provider; create() is a static shortcut for the constructor.
 */
package kudo.mex.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kudo.mex.app.api.StoreApi;
import kudo.mex.app.api.UserApi;

public final class RemoteDataSourceFactory implements Factory<RemoteDataSource> {
    private final Provider<UserApi> indonesiaApiProvider;

    private final Provider<StoreApi> storeApiProvider;

    public RemoteDataSourceFactory(Provider<UserApi> indonesiaApiProvider,
                                   Provider<StoreApi> storeApiProvider) {
        this.indonesiaApiProvider = indonesiaApiProvider;
        this.storeApiProvider = storeApiProvider;
    }

    public static RemoteDataSourceFactory create(Provider<UserApi> indonesiaApiProvider,
                                                 Provider<StoreApi> storeApiProvider) {
        return new RemoteDataSourceFactory(indonesiaApiProvider, storeApiProvider);
    }

    @Override
    public RemoteDataSource get() {
        // The field named indonesiaApiProvider supplies the UserApi, which goes first as the
        // constructor expects.
        return new RemoteDataSource(indonesiaApiProvider.get(), storeApiProvider.get());
    }
}

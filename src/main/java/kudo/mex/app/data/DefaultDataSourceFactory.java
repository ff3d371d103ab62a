/*
 * Dagger factory that builds a DefaultDataSource from three service providers. Each get() asks
 * every provider for an instance and constructs a new data source, so whether the services are
 * shared depends on how those providers are scoped. create() is a static shortcut for the
 * constructor.
 */
package kudo.mex.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kudo.mex.app.api.MenuService;
import kudo.mex.app.api.StoreService;
import kudo.mex.app.api.UserService;

public final class DefaultDataSourceFactory implements Factory<DefaultDataSource> {
    private final Provider<UserService> vietnamApiProvider;

    private final Provider<StoreService> profileApiProvider;

    private final Provider<MenuService> uploadApiProvider;

    public DefaultDataSourceFactory(Provider<UserService> vietnamApiProvider,
                                    Provider<StoreService> profileApiProvider,
                                    Provider<MenuService> uploadApiProvider) {
        this.vietnamApiProvider = vietnamApiProvider;
        this.profileApiProvider = profileApiProvider;
        this.uploadApiProvider = uploadApiProvider;
    }

    public static DefaultDataSourceFactory create(Provider<UserService> vietnamApiProvider,
                                                  Provider<StoreService> profileApiProvider,
                                                  Provider<MenuService> uploadApiProvider) {
        return new DefaultDataSourceFactory(vietnamApiProvider, profileApiProvider, uploadApiProvider);
    }

    @Override
    public DefaultDataSource get() {
        // The values go in the constructor's order: user service, store service, menu service. The
        // three types differ, so a swap fails to compile rather than miswiring silently.
        return new DefaultDataSource(vietnamApiProvider.get(), profileApiProvider.get(), uploadApiProvider.get());
    }
}

/*
 * Dagger factory for VietnamRepository. Each get() pulls an AppExecutors, an ItemList and a
 * RemoteDataSource from their providers and builds a new repository, so whether these are shared
 * depends on the providers' scoping.
 */
package kudo.mex.app.data;

import core.common.arch.network.resource.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VietnamRepositoryFactory implements Factory<VietnamRepository> {
    private final Provider<AppExecutors> executor;

    private final Provider<ItemList> itemList;

    private final Provider<RemoteDataSource> dataSource;

    public VietnamRepositoryFactory(Provider<AppExecutors> executor, Provider<ItemList> itemList,
                                    Provider<RemoteDataSource> dataSource) {
        this.executor = executor;
        this.itemList = itemList;
        this.dataSource = dataSource;
    }

    public static VietnamRepositoryFactory create(Provider<AppExecutors> executor,
                                                  Provider<ItemList> itemList,
                                                  Provider<RemoteDataSource> dataSource) {
        return new VietnamRepositoryFactory(executor, itemList, dataSource);
    }

    @Override
    public VietnamRepository get() {
        // The order is executor, item list, data source, matching VietnamRepository's constructor.
        return new VietnamRepository(executor.get(), itemList.get(), dataSource.get());
    }
}

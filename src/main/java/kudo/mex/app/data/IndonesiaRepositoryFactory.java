/*
 * Dagger factory for IndonesiaRepository. Each get() pulls an AppExecutors, an ItemList and an
 * IndonesiaDataSource from their providers and builds a new repository, so any sharing of these
 * objects depends on the providers' scoping.
 */
package kudo.mex.app.data;

import core.common.arch.network.resource.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndonesiaRepositoryFactory implements Factory<IndonesiaRepository> {
    private final Provider<AppExecutors> executor;

    private final Provider<ItemList> itemList;

    private final Provider<IndonesiaDataSource> dataSource;

    public IndonesiaRepositoryFactory(Provider<AppExecutors> executor, Provider<ItemList> itemList,
                                      Provider<IndonesiaDataSource> dataSource) {
        this.executor = executor;
        this.itemList = itemList;
        this.dataSource = dataSource;
    }

    public static IndonesiaRepositoryFactory create(Provider<AppExecutors> executor,
                                                    Provider<ItemList> itemList,
                                                    Provider<IndonesiaDataSource> dataSource) {
        return new IndonesiaRepositoryFactory(executor, itemList, dataSource);
    }

    @Override
    public IndonesiaRepository get() {
        // The order is executor, item list, data source, matching this repository's constructor
        // rather than DefaultRepository's.
        return new IndonesiaRepository(executor.get(), itemList.get(), dataSource.get());
    }
}

/*
 * Dagger factory for DefaultRepository. Each get() pulls an AppExecutors, a DefaultDataSource and
 * an ItemList from their providers and builds a new repository. A new data source is therefore
 * requested on every call unless that provider is scoped.
 */
package kudo.mex.app.data;

import core.common.arch.network.resource.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRepositoryFactory implements Factory<DefaultRepository> {
    private final Provider<AppExecutors> executor;

    private final Provider<DefaultDataSource> dataSource;

    private final Provider<ItemList> itemList;

    public DefaultRepositoryFactory(Provider<AppExecutors> executor,
                                    Provider<DefaultDataSource> dataSource,
                                    Provider<ItemList> itemList) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.itemList = itemList;
    }

    public static DefaultRepositoryFactory create(Provider<AppExecutors> executor,
                                                  Provider<DefaultDataSource> dataSource,
                                                  Provider<ItemList> itemList) {
        return new DefaultRepositoryFactory(executor, dataSource, itemList);
    }

    @Override
    public DefaultRepository get() {
        // The arguments follow DefaultRepository's constructor, which takes the data source before
        // the item list, the reverse of the other two repositories.
        return new DefaultRepository(executor.get(), dataSource.get(), itemList.get());
    }
}

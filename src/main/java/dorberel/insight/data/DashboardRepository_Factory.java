package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a DashboardRepository from a DashboardRemoteSource and a UserPrefSource.
 */
public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
    private final Provider<DashboardRemoteSource> firstProvider;
    private final Provider<UserPrefSource> secondProvider;

    public DashboardRepository_Factory(Provider<DashboardRemoteSource> firstProvider,
                                            Provider<UserPrefSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public DashboardRepository get() {
        // Java evaluates arguments left to right, so firstProvider is asked before secondProvider;
        // if the first throws, the second is never asked.
        return new DashboardRepository(firstProvider.get(), secondProvider.get());
    }

    public static DashboardRepository_Factory create(Provider<DashboardRemoteSource> first,
                                                          Provider<UserPrefSource> second){
        return new DashboardRepository_Factory(first, second);
    }

}

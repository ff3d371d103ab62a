/*
 * Dagger factory for DashboardRepository, which needs two dependencies: a DashboardRemoteSource
 * and a UserPrefSource. Each comes from its own provider, passed to the constructor or to create.
 */
package dorberel.insight.data;

public final class DashboardRepository_Factory implements dagger.internal.Factory<DashboardRepository> {
    private final javax.inject.Provider<DashboardRemoteSource> firstProvider;
    private final javax.inject.Provider<UserPrefSource> secondProvider;

    public DashboardRepository_Factory(javax.inject.Provider<DashboardRemoteSource> firstProvider,
                                       javax.inject.Provider<UserPrefSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public DashboardRepository get() {
        // Argument order matters here: the remote source goes first and the preference source
        // second, matching the DashboardRepository constructor. Each get builds a new repository.
        return new DashboardRepository(firstProvider.get(), secondProvider.get());
    }

    public static DashboardRepository_Factory create(javax.inject.Provider<DashboardRemoteSource> first,
                                                     javax.inject.Provider<UserPrefSource> second){
        return new DashboardRepository_Factory(first, second);
    }

}

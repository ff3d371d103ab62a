package dorberel.insight.data;

/**
 * Produces a DashboardRepository from a DashboardRemoteSource and a UserPrefSource.
 */
public final class ViewModelFactoryWithDependencies implements j.a.c<DashboardRepository> {
    private final n.a.a<DashboardRemoteSource> firstProvider;
    private final n.a.a<UserPrefSource> secondProvider;

    public ViewModelFactoryWithDependencies(n.a.a<DashboardRemoteSource> firstProvider,
                                            n.a.a<UserPrefSource> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public DashboardRepository get() {
        // Java evaluates arguments left to right, so firstProvider is asked before secondProvider;
        // if the first throws, the second is never asked.
        return new DashboardRepository(firstProvider.get(), secondProvider.get());
    }

    public static ViewModelFactoryWithDependencies create(n.a.a<DashboardRemoteSource> first,
                                                          n.a.a<UserPrefSource> second){
        return new ViewModelFactoryWithDependencies(first, second);
    }

}

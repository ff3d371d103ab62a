/*
 * Dagger Factory for DashboardViewModel that holds one Provider per dependency. Each get() reads
 * both providers at call time and builds a new view model. The view model's package-private
 * constructor is reachable here because both classes share a package.
 */
package kudo.mex.app.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import kudo.mex.app.data.RepositoryProvider;

import dorberel.insight.data.DashboardRepository;

public final class DashboardViewModelFactory implements Factory<DashboardViewModel> {
    private final Provider<RepositoryProvider> repositoryProvider;

    private final Provider<DashboardRepository> insightProvider;

    public DashboardViewModelFactory(Provider<RepositoryProvider> repositoryProvider, Provider<DashboardRepository> insightProvider) {
        this.repositoryProvider = repositoryProvider;
        this.insightProvider = insightProvider;
    }

    public static DashboardViewModelFactory create(Provider<RepositoryProvider> repositoryProvider, Provider<DashboardRepository> insightProvider) {
        return new DashboardViewModelFactory(repositoryProvider, insightProvider);
    }

    @Override
    public DashboardViewModel get() {
        return new DashboardViewModel(repositoryProvider.get(), insightProvider.get());
    }
}

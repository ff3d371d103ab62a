/*
 * Dagger Factory that obtains a DashboardAdapter from DashboardModule. Each get() calls
 * provideAdapter again, so every injection receives a new adapter. Preconditions.checkNotNull
 * throws a NullPointerException with the given message if the module returns null.
 */
package kudo.mex.app.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardModule_ProvideAdapterFactory implements Factory<DashboardAdapter> {
    private final DashboardModule module;

    public DashboardModule_ProvideAdapterFactory(DashboardModule module) {
        this.module = module;
    }

    public static DashboardModule_ProvideAdapterFactory create(DashboardModule module) {
        return new DashboardModule_ProvideAdapterFactory(module);
    }

    public static DashboardAdapter proxyProvideAdapter(DashboardModule instance) {
        return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DashboardAdapter get() {
        return proxyProvideAdapter(module);
    }
}

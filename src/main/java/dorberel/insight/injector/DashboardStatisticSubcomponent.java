/*
 * Injector type for DashboardStatisticActivity. The abstract Builder inherits
 * AndroidInjector.Builder, so the activity is seeded first and build then returns the injector.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.dashboard.DashboardStatisticActivity;

/**
 * A sub component to inject DashboardStatisticActivity
 */
public interface DashboardStatisticSubcomponent extends AndroidInjector<DashboardStatisticActivity> {

    public abstract class Builder extends AndroidInjector.Builder<DashboardStatisticActivity> {
    }
}

/*
 * Injector type for StorePerformanceActivity. The nested abstract Builder reuses
 * AndroidInjector.Builder, so the activity is seeded before build produces the injector.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.storeperformance.StorePerformanceActivity;

/**
 * A sub component to inject StorePerformanceActivity
 */
public interface StorePerformanceSubcomponent extends AndroidInjector<StorePerformanceActivity> {

    public abstract class Builder extends AndroidInjector.Builder<StorePerformanceActivity> {
    }
}

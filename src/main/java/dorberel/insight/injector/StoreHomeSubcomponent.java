/*
 * Injector type for StoreHomeActivity. Its abstract Builder inherits AndroidInjector.Builder,
 * seeding the activity instance before build.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.storehome.StoreHomeActivity;

/**
 * A sub component to inject StoreHomeActivity
 */
public interface StoreHomeSubcomponent extends AndroidInjector<StoreHomeActivity> {

    public abstract class Builder extends AndroidInjector.Builder<StoreHomeActivity> {
    }
}

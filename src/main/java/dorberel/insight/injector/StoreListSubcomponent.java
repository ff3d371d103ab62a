/*
 * Declares the AndroidInjector for StoreListActivity. The nested Builder extends
 * AndroidInjector.Builder, taking the activity before build returns the injector.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.storelist.StoreListActivity;

/**
 * A sub component to inject StoreListActivity
 */
public interface StoreListSubcomponent extends AndroidInjector<StoreListActivity> {

    public abstract class Builder extends AndroidInjector.Builder<StoreListActivity> {
    }
}

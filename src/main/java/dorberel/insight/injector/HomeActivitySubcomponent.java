/*
 * Declares the AndroidInjector for AmHomeActivity. Its nested Builder extends
 * AndroidInjector.Builder to take the activity before building.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.home.AmHomeActivity;

/**
 * A sub component to inject AmHomeActivity
 */
public interface HomeActivitySubcomponent extends AndroidInjector<AmHomeActivity> {

    public abstract class Builder extends AndroidInjector.Builder<AmHomeActivity> {
    }
}

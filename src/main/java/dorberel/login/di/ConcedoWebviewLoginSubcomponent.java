/*
 * Declares an AndroidInjector for ConcedoWebviewLoginActivity; its abstract Builder, from
 * AndroidInjector.Builder, is seeded with the activity instance before building the injector.
 */
package dorberel.login.di;

import dagger.android.AndroidInjector;
import dorberel.login.feature.ConcedoWebviewLoginActivity;

/**
 * A sub component to inject ConcedoWebviewLoginActivity
 */
public interface ConcedoWebviewLoginSubcomponent extends AndroidInjector<ConcedoWebviewLoginActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ConcedoWebviewLoginActivity> {
    }
}

/*
 * Declares the dagger.android injector for SplashActivity, with an empty Builder.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.splash.SplashActivity;

public interface SplashActivityInjector extends AndroidInjector<SplashActivity> {

    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
    }
}

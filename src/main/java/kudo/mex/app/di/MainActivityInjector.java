/*
 * Declares the dagger.android injector for MainActivity, with an empty Builder.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.main.MainActivity;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {

    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}

/*
 * Declares the dagger.android injector for DashboardFragment, with an empty Builder bound to that
 * fragment type.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.dashboard.DashboardFragment;

public interface DashboardFragmentAndroidInjector extends AndroidInjector<DashboardFragment> {

    abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {
    }
}

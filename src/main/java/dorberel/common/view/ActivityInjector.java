/*
 * Static setters that place the analytics tracker and navigator into a KudoBaseFoActivity's
 * protected fields. They must run before the activity uses either field, for example before
 * onCreate tracks state when tracking is enabled.
 */
package dorberel.common.view;

import androidx.databinding.ViewDataBinding;

import dorberel.base.view.BaseViewModel;
import kudo.mex.app.AnalyticsTracker;

public final class ActivityInjector {

    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectTracker(KudoBaseFoActivity<T, V> target, AnalyticsTracker tracker) {
        target.analyticsTracker = tracker;
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectNavigator(KudoBaseFoActivity<T, V> target, Navigator navigator) {
        target.navigator = navigator;
    }

}

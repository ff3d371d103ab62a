/*
 * Static setters that write the analytics tracker and navigator into a BaseFoFragment's protected
 * fields. They must run before the lifecycle callbacks use the tracker while tracking is enabled.
 */
package dorberel.common.view;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import kudo.mex.app.AnalyticsTracker;

public final class FragmentInjector {

    public static <T extends ViewDataBinding, V extends ViewModel> void injectTracker(BaseFoFragment<T, V> target, AnalyticsTracker tracker) {
        target.analyticsTracker = tracker;
    }

    public static <T extends ViewDataBinding, V extends ViewModel> void injectNavigator(BaseFoFragment<T, V> target, Navigator navigator) {
       target.navigator = navigator;
    }
}

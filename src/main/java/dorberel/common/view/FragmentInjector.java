package dorberel.common.view;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.y;

import r.a.a;

public final class FragmentInjector {

    public static <T extends ViewDataBinding, V extends y> void injectTracker(BaseFoFragment<T, V> target, a tracker) {
        target.analyticsTracker = tracker;
    }

    public static <T extends ViewDataBinding, V extends y> void injectNavigator(BaseFoFragment<T, V> target, Navigator navigator) {
       target.navigator = navigator;
    }
}

/*
 * Static setters that write an injected fragment injector and ViewModel factory into
 * BaseActivity's package-private fields; both must be set before BaseActivity.onCreate runs
 * initViewModel or answers supportFragmentInjector.
 */
package dorberel.base.view;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityInjectors
{
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectFragmentInjector(final BaseActivity<T, V> receiver, final dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
        receiver.fragmentInjector = fragmentInjector;
    }
    
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectViewModelFactory(final BaseActivity<T, V> receiver, final ViewModelProvider.Factory viewModelFactory) {
        receiver.viewModelFactory = viewModelFactory;
    }
}

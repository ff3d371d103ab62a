/*
 * Static setters that write the package-private view-model factory and fragment-injector fields of
 * a BaseActivity, so injection code can fill them.
 */
package kudo.mex.app.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityInjector {

    public static <T extends ViewDataBinding, V extends ViewModel> void injectFragmentInjector(BaseActivity<T, V> baseActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        baseActivity.fragmentInjector = fragmentInjector;
    }

    /**
     * The factory written here is what initViewModel passes to ViewModelProviders, so it must be
     * set before onCreate reaches that call.
     */
    public static <T extends ViewDataBinding, V extends ViewModel> void injectViewModelFactory(BaseActivity<T, V> baseActivity, ViewModelProvider.Factory viewModelFactory) {
        baseActivity.viewModelFactory = viewModelFactory;
    }
}

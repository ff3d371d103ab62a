/*
 * Static setter that writes the ViewModel factory into BaseFragment's package-private field; it
 * must run before BaseFragment.onCreate calls initViewModel.
 */
package dorberel.base.view;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FragmentInjectors
{
    public static <T extends ViewDataBinding, V extends ViewModel> void injectViewModelFactory(final BaseFragment<T, V> receiver, final ViewModelProvider.Factory viewModelFactory) {
        receiver.viewModelFactory = viewModelFactory;
    }
}

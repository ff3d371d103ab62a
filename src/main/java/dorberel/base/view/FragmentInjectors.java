package dorberel.base.view;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.y;
import androidx.lifecycle.z;

/**
 * Must run before onCreate, which reads viewModelFactory in initViewModel.
 */
public final class FragmentInjectors
{
    public static <T extends ViewDataBinding, V extends y> void injectViewModelFactory(final BaseFragment<T, V> receiver, final z.b viewModelFactory) {
        receiver.viewModelFactory = viewModelFactory;
    }
}

/*
 * Base fragment that splits the same setup as BaseActivity across the fragment lifecycle. onCreate
 * injects dependencies, passes non-null arguments to an ExtrasReceiver, and obtains the ViewModel.
 * onCreateView inflates the layout through data binding, and onViewCreated binds the ViewModel to
 * it. Because the ViewModel exists from onCreate onward, it is ready when the view is bound.
 */
package dorberel.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Unlike BaseActivity, V only needs to extend ViewModel, not BaseViewModel.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends ViewModel> extends Fragment {

  ViewModelProvider.Factory viewModelFactory;
  private T binding;
  private V viewModel;

  /**
   * Searches upward for the first parameterized superclass and returns its second type argument;
   * for Home extends BaseFragment<HomeBinding, HomeViewModel>, it returns HomeViewModel.
   */
  private Class<V> findViewModelClass(Class<?> classz) {
    Type type = classz.getGenericSuperclass();
    if (type instanceof ParameterizedType) {
      return (Class<V>) ((ParameterizedType) type).getActualTypeArguments()[1];
    }
    return findViewModelClass(classz.getSuperclass());
  }

  private void initViewModel() {
    Class<V> classViewModel = findViewModelClass(getClass());
    // ViewModelProviders.of(this, ...) scopes the ViewModel to this fragment, not to its activity.
    ViewModelProvider mActivityViewModelProvider = ViewModelProviders.of(this, viewModelFactory);
    viewModel = mActivityViewModelProvider.get(classViewModel);
  }

  public abstract int getVariableId();

  public abstract int getLayoutId();

  public final T getBinding() {
    return binding;
  }

  public final V getViewModel() {
    return viewModel;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    dagger.android.support.AndroidSupportInjection.inject(this);
    // Here the arguments reach receiveExtras before super.onCreate, whereas BaseActivity delivers
    // extras after it.
    if (this instanceof ExtrasReceiver && getArguments() != null) {
      ((ExtrasReceiver) this).receiveExtras(getArguments());
    }
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The last argument, false, keeps the root out of the container; the fragment manager attaches
    // the returned view itself.
    binding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A variable id of -1 leaves the layout unbound from the ViewModel.
    if (getVariableId() != -1) {
      binding.setVariable(getVariableId(), viewModel);
      binding.executePendingBindings();
    }
  }
}

/*
 * Base activity whose onCreate runs a fixed sequence. It injects dependencies, passes non-null
 * intent extras to subclasses that implement ExtrasReceiver, and gets a ViewModel of the class
 * given as the second type argument from viewModelFactory. It then sets the content view through
 * data binding and binds that ViewModel to the layout variable.
 */
package dorberel.base.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel>
    extends AppCompatActivity implements dagger.android.support.HasSupportFragmentInjector {
  ViewModelProvider.Factory viewModelFactory;
  dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;
  private T binding;
  private V viewModel;

  private void initViewModel() {
    Class<V> classViewModel = findViewModelClass(getClass());
    ViewModelProvider provider = ViewModelProviders.of(this, viewModelFactory);
    viewModel = provider.get(classViewModel);
  }

  private void bindViewModel() {
    binding.setVariable(getVariableId(), viewModel);
    binding.executePendingBindings();
  }

  /**
   * Walks up the superclass chain to the first parameterized superclass and takes its second type
   * argument; for Main extends BaseActivity<MainBinding, MainViewModel>, this returns
   * MainViewModel.
   */
  private Class<V> findViewModelClass(Class<?> classz) {
    Type superclass = classz.getGenericSuperclass();
    if (superclass instanceof ParameterizedType) {
      return (Class<V>) ((ParameterizedType) superclass).getActualTypeArguments()[1];
    }
    return findViewModelClass(classz.getSuperclass());
  }

  public abstract int getVariableId();

  public abstract int getLayoutId();

  private void initBinding() {
    binding = DataBindingUtil.setContentView(this, getLayoutId());
    // A variable id of -1 inflates the layout without binding the ViewModel to it.
    if (getVariableId() != -1) {
      bindViewModel();
    }
  }

  @Override
  public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must come first because initViewModel reads viewModelFactory.
    dagger.android.AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    if (this instanceof ExtrasReceiver && getIntent().getExtras() != null) {
      ((ExtrasReceiver) this).receiveExtras(getIntent().getExtras());
    }
    // The ViewModel is created before the binding so that bindViewModel never passes a null
    // viewModel.
    initViewModel();
    initBinding();
  }

  public final T getBinding() {
    return binding;
  }

  public final V getViewModel() {
    return viewModel;
  }
}

/*
 * Base activity that injects itself, builds its view model from its second generic type argument
 * and inflates a data-binding layout. onCreate runs injection before super.onCreate, then lets an
 * ExtrasReader subclass read the intent extras, then creates the view model, then sets the content
 * view and binds the view model into it. Because of this order, extras are available to everything
 * built afterwards.
 */
package kudo.mex.app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class BaseActivity<T extends ViewDataBinding, V extends ViewModel> extends AppCompatActivity implements
        HasSupportFragmentInjector {

    private T binding;

    private V viewModel;

    /**
     * Package-private so that BaseActivityInjector can assign it. initViewModel needs it to be
     * set.
     */
    ViewModelProvider.Factory viewModelFactory;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private void initViewModel() {
        Class<V> viewModelClass = getViewModelClass(getClass());
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(viewModelClass);
    }

    private void bindViewModel() {
        binding.setVariable(getViewModelId(), viewModel);
        binding.executePendingBindings();
    }

    /**
     * Walks up the class chain to the first parameterized superclass and returns its second type
     * argument. For CameraScreenActivity, the first such superclass is
     * KudoBaseActivity<CameraFragmentBinding, CameraViewModel>, so the result is CameraViewModel.
     * Somewhere in its chain, a subclass must therefore be declared with concrete type arguments.
     */
    private Class<V> getViewModelClass(Class<?> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return (Class<V>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[1];
        }

        return getViewModelClass(clazz.getSuperclass());
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // An id of -1 means the layout has no view-model variable, so binding is skipped. The view
        // model is still created.
        if (getViewModelId() != -1) bindViewModel();

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the factory and the fragment injector are
        // in place when fragments are restored and when initViewModel runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Extras are read before the view model and the binding exist, so readExtras can only
        // store values in fields.
        if (this instanceof ExtrasReader && getIntent().getExtras() != null) {
            ((ExtrasReader) this).readExtras(getIntent().getExtras());
        }

        initViewModel();
        initBinding();
    }

    public final T getBinding() {
        return binding;
    }

    public final V getViewModel() {
        return viewModel;
    }

    public abstract int getLayoutId();

    /**
     * Return -1 when the layout declares no view-model variable.
     */
    public abstract int getViewModelId();
}

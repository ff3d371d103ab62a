/*
 * Creates a fragment of the class named as the type argument of a subclass, using its public
 * no-argument constructor, and hands it a Bundle that subclasses can fill through getArguments
 * before createFragment is called.
 */
package dorberel.base.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ArgumentsFragmentFactory<F extends Fragment> extends FragmentTypeHolder<F> {

  private Bundle arguments;

  public ArgumentsFragmentFactory() {
    arguments = new Bundle();
  }

  @SuppressWarnings("unchecked")
  private Class<F> resolveFragmentClass() {
    final Type type = getClass().getGenericSuperclass();
    // The cast and the class lookup only work when getClass() directly extends this class with a
    // concrete type, such as an anonymous subclass new ArgumentsFragmentFactory<MyFragment>() {};
    // a plain instance yields a type variable, and the cast to Class fails.
    final ParameterizedType parameterizedType = (ParameterizedType) type;
    return (Class<F>) parameterizedType.getActualTypeArguments()[0];
  }

  protected Bundle getArguments() {
    return arguments;
  }

  public F createFragment() {
    final Class<F> fragmentClass = resolveFragmentClass();
    if (Fragment.class.isAssignableFrom(fragmentClass)) {
      try {
        final F fragment = fragmentClass.newInstance();
        // Every fragment created by one factory receives the same Bundle instance.
        fragment.setArguments(getArguments());
        return fragment;
      } catch (IllegalAccessException e) {
        throw new RuntimeException("Cannot create an instance of " + fragmentClass, e);
      } catch (InstantiationException e) {
        throw new RuntimeException("Cannot create an instance of " + fragmentClass, e);
      }
    } else {
      throw new RuntimeException("Cannot create an instance of " + fragmentClass);
    }
  }
}

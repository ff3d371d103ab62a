/*
 * ViewModel factory that looks up a provider for the requested class in a map of classes to
 * providers and returns that provider's instance.
 */
package dorberel.base.viewmodel;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class MapViewModelFactory implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  MapViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // An exact key match wins; only if it is missing does the loop below try subclasses.
    Provider<ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      // Takes the first entry whose key is the requested class or a subclass of it; when several
      // keys match, the map's iteration order decides.
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : this.creators
          .entrySet()) {
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    try {
      // The unchecked cast assumes the provider returns an instance of modelClass; any exception
      // from the provider comes out wrapped in a RuntimeException.
      return (T) creator.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}

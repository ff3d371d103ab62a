/*
 * Dagger factory that builds a new MapViewModelFactory on each get, reading the creator map from
 * its provider at that moment. It sits in the same package because MapViewModelFactory's
 * constructor is package-private.
 */
package dorberel.base.viewmodel;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

public final class MapViewModelFactoryFactory implements Factory<MapViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MapViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MapViewModelFactory get() {
    return new MapViewModelFactory(creatorsProvider.get());
  }

  public static MapViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MapViewModelFactoryFactory(creatorsProvider);
  }
}

package dorberel.base.viewmodel;

import androidx.lifecycle.y;

import j.a.c;

import java.util.Map;

/**
 * The map is read from creatorsProvider on each get, and each call builds a new factory.
 */
public final class MapViewModelFactoryFactory implements c<MapViewModelFactory> {
  private final n.a.a<Map<Class<? extends y>, n.a.a<y>>> creatorsProvider;

  public MapViewModelFactoryFactory(
      n.a.a<Map<Class<? extends y>, n.a.a<y>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MapViewModelFactory get() {
    // The map is stored as returned, not copied.
    return new MapViewModelFactory(creatorsProvider.get());
  }

  public static MapViewModelFactoryFactory create(
      n.a.a<Map<Class<? extends y>, n.a.a<y>>> creatorsProvider) {
    return new MapViewModelFactoryFactory(creatorsProvider);
  }
}

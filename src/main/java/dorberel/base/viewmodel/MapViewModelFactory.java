package dorberel.base.viewmodel;

import androidx.lifecycle.y;
import androidx.lifecycle.z;

import java.util.Map;

/**
 * Exact class match is tried first.
 */
public class MapViewModelFactory implements z.b {
  private final Map<Class<? extends y>, n.a.a<y>> creators;

  MapViewModelFactory(Map<Class<? extends y>, n.a.a<y>> creators) {
    this.creators = creators;
  }

  @Override
  public <T extends y> T a(Class<T> modelClass) {
    n.a.a<y> creator = creators.get(modelClass);
    if (creator == null) {
      // Otherwise the first entry whose key is a subtype of modelClass wins, in the map's
      // iteration order.
      for (Map.Entry<Class<? extends y>, n.a.a<y>> entry : this.creators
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
    // Any exception from the creator is wrapped in RuntimeException.
    try {
      return (T) creator.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}

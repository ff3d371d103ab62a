package dorberel.insight.feature.storelist;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.insight.data.StoreListRepository;

/**
 * Builds a new StoreListViewModel on every get(). The repository is taken from its provider at
 * that moment, not when the factory is made.
 */
public final class StoreListFactory implements Factory<StoreListViewModel> {
  private final Provider<StoreListRepository> repository;

  public StoreListFactory(Provider<StoreListRepository> repository) {
    this.repository = repository;
  }

  public static StoreListFactory create(Provider<StoreListRepository> repository) {
    return new StoreListFactory(repository);
  }

  @Override
  public StoreListViewModel get() {
    return new StoreListViewModel (repository.get());
  }
}

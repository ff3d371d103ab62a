/*
 * Dagger factory that creates a new StoreHomeViewModel on every get() from the StoreRepository its
 * provider returns at that time.
 */
package dorberel.insight.feature.storehome;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.insight.data.StoreRepository;

public final class StoreHomeViewModelFactory implements Factory<StoreHomeViewModel> {
  private final Provider<StoreRepository> repository;

  public StoreHomeViewModelFactory(Provider<StoreRepository> repository) {
    this.repository = repository;
  }

  /**
   * Static creator that does the same as the constructor.
   */
  public static StoreHomeViewModelFactory create(Provider<StoreRepository> repository) {
    return new StoreHomeViewModelFactory(repository);
  }

  @Override
  public StoreHomeViewModel get() {
    return new StoreHomeViewModel(repository.get());
  }
}

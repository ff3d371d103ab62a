/*
 * Dagger factory that builds a StoreListViewModel around the StoreListRepository its provider
 * returns. create is the static entry point, and get makes a new view model on each call.
 */
package dorberel.insight.feature.storelist;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.insight.data.StoreListRepository;

public final class StoreListViewModelFactory implements Factory<StoreListViewModel> {
  private final Provider<StoreListRepository> repository;

  public StoreListViewModelFactory(Provider<StoreListRepository> repository) {
    this.repository = repository;
  }

  public static StoreListViewModelFactory create(Provider<StoreListRepository> repository) {
    return new StoreListViewModelFactory(repository);
  }

  @Override
  public StoreListViewModel get() {
    // The repository is fetched from the provider when get is called.
    return new StoreListViewModel (repository.get());
  }
}

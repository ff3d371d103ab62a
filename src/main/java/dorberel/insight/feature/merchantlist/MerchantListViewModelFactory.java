/*
 * Dagger factory for MerchantListViewModel. Construction, directly or through create, only keeps
 * the MerchantListRepository provider; every get() fetches a repository from it and returns a new
 * view model built on it, so no instance is reused.
 */
package dorberel.insight.feature.merchantlist;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.insight.data.MerchantListRepository;

public final class MerchantListViewModelFactory implements Factory<MerchantListViewModel> {
  private final Provider<MerchantListRepository> viewModelProvider;

  public MerchantListViewModelFactory(Provider<MerchantListRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MerchantListViewModelFactory create(
      Provider<MerchantListRepository> viewModelProvider) {
    return new MerchantListViewModelFactory(viewModelProvider);
  }

  @Override public MerchantListViewModel get() {
    return new MerchantListViewModel(viewModelProvider.get());
  }
}

/*
 * Dagger factory for MerchantDetailViewModel. The constructor and create only store the
 * MerchantRepository provider; each get() then asks it for a repository and wraps that in a new
 * view model, so nothing is cached here.
 */
package dorberel.insight.feature.merchantdetail;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.insight.data.MerchantRepository;

public final class MerchantDetailViewModelFactory implements Factory<MerchantDetailViewModel> {
  private final Provider<MerchantRepository> viewModelProvider;

  public MerchantDetailViewModelFactory(Provider<MerchantRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MerchantDetailViewModelFactory create(
      Provider<MerchantRepository> viewModelProvider) {
    return new MerchantDetailViewModelFactory(viewModelProvider);
  }

  @Override public MerchantDetailViewModel get() {
    return new MerchantDetailViewModel(viewModelProvider.get());
  }
}

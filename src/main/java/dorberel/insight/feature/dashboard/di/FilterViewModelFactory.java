/*
 * Dagger factory that builds a new FilterViewModel on each get(), passing it the
 * TopMerchantRepository the provider returns at that moment.
 */
package dorberel.insight.feature.dashboard.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.insight.data.TopMerchantRepository;

public final class FilterViewModelFactory implements Factory<FilterViewModel> {
  private final Provider<TopMerchantRepository> viewModelProvider;

  public FilterViewModelFactory(Provider<TopMerchantRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static FilterViewModelFactory create(
      Provider<TopMerchantRepository> viewModelProvider) {
    return new FilterViewModelFactory(viewModelProvider);
  }

  /**
   * Nothing is cached, so every call asks the provider again and builds a new view model.
   */
  @Override public FilterViewModel get() {
    return new FilterViewModel(viewModelProvider.get());
  }
}

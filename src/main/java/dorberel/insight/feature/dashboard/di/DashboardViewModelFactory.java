package dorberel.insight.feature.dashboard.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.insight.data.TopMerchantRepository;

/**
 * Creates a new FilterViewModel on every get() and pulls a fresh repository from the provider each
 * time. Nothing is cached here.
 */
public final class DashboardViewModelFactory implements Factory<FilterViewModel> {
  private final Provider<TopMerchantRepository> viewModelProvider;

  public DashboardViewModelFactory(Provider<TopMerchantRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static DashboardViewModelFactory create(
      Provider<TopMerchantRepository> viewModelProvider) {
    return new DashboardViewModelFactory(viewModelProvider);
  }

  @Override public FilterViewModel get() {
    return new FilterViewModel(viewModelProvider.get());
  }
}

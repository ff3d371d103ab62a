/*
 * Dagger factory that builds a new HomeViewModel on every get(), asking viewModelProvider for its
 * EmbedReportRepository at that moment rather than at construction; create is a static shorthand
 * for the constructor.
 */
package dorberel.insight.feature.home;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.insight.data.EmbedReportRepository;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<EmbedReportRepository> viewModelProvider;

  public HomeViewModelFactory(Provider<EmbedReportRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static HomeViewModelFactory create(Provider<EmbedReportRepository> viewModelProvider) {
    return new HomeViewModelFactory(viewModelProvider);
  }

  @Override public HomeViewModel get() {
    return new HomeViewModel(viewModelProvider.get());
  }
}

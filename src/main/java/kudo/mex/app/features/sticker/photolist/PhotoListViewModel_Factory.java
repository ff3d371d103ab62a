/*
 * Builds a new PhotoListViewModel on every get(), fetching both inputs fresh from their providers,
 * so nothing is cached here and any sharing of one instance must come from elsewhere.
 */
package kudo.mex.app.features.sticker.photolist;

import dagger.internal.Factory;
import javax.inject.Provider;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.data.RepositoryProvider;

public final class PhotoListViewModel_Factory implements Factory<PhotoListViewModel> {
  private final Provider<RepositoryProvider> repositoryProvider;
  private final Provider<AppPreferences> prefsProvider;

  public PhotoListViewModel_Factory(Provider<RepositoryProvider> repositoryProvider,
      Provider<AppPreferences> prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PhotoListViewModel get() {
    // Arguments follow the PhotoListViewModel constructor order, RepositoryProvider then
    // AppPreferences, and are fetched in that order.
    return new PhotoListViewModel(repositoryProvider.get(), prefsProvider.get());
  }

  public static PhotoListViewModel_Factory create(Provider<RepositoryProvider> repositoryProvider,
      Provider<AppPreferences> prefsProvider) {
    return new PhotoListViewModel_Factory(repositoryProvider, prefsProvider);
  }
}

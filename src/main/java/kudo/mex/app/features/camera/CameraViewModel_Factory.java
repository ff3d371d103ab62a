/*
 * Dagger factory that builds a CameraViewModel from providers of the repository provider and the
 * preferences. Each get call asks both providers again and returns a new view model. create only
 * wraps the providers and does not call them.
 */
package kudo.mex.app.features.camera;

import dagger.internal.Factory;

import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.data.RepositoryProvider;

import javax.inject.Provider;

public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<RepositoryProvider> repositoryProvider;
  private final Provider<AppPreferences> prefsProvider;

  public CameraViewModel_Factory(
      Provider<RepositoryProvider> repositoryProvider, Provider<AppPreferences> prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CameraViewModel get() {
    return new CameraViewModel(repositoryProvider.get(), prefsProvider.get());
  }

  public static CameraViewModel_Factory create(
      Provider<RepositoryProvider> repositoryProvider, Provider<AppPreferences> prefsProvider) {
    return new CameraViewModel_Factory(repositoryProvider, prefsProvider);
  }
}

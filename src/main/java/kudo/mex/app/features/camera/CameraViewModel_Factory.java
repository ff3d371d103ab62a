package kudo.mex.app.features.camera;

import j.a.c;

import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.data.RepositoryProvider;

import n.a.a;

/**
 * Creates CameraViewModel, whose constructor is package-private. create(...) and the constructor
 * are equivalent.
 */
public final class CameraViewModel_Factory implements c<CameraViewModel> {
  private final a<RepositoryProvider> repositoryProvider;
  private final a<AppPreferences> prefsProvider;

  public CameraViewModel_Factory(
      a<RepositoryProvider> repositoryProvider, a<AppPreferences> prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CameraViewModel get() {
    // Builds a new view model on each call. Nothing is cached here.
    return new CameraViewModel(repositoryProvider.get(), prefsProvider.get());
  }

  public static CameraViewModel_Factory create(
      a<RepositoryProvider> repositoryProvider, a<AppPreferences> prefsProvider) {
    return new CameraViewModel_Factory(repositoryProvider, prefsProvider);
  }
}

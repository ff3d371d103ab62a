/*
 * Supplies ScribeClient instances: get() resolves the Application from its provider and passes it
 * to provide, which calls provideScribe and turns a null result into a NullPointerException. No
 * instance is cached here, so each get() runs ScribeFactory.build() again unless the component
 * scopes this factory.
 */
package kudo.mex.app.di;

import app.scribe.ScribeClient;

import android.app.Application;

/**
 * Calls the static AppModule.provideScribe, so no module instance is held.
 */
public final class ApplicationCacheFactory implements dagger.internal.Factory<ScribeClient> {
  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationCacheFactory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScribeClient get() {
    return provide(applicationProvider.get());
  }

  public static ApplicationCacheFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationCacheFactory(applicationProvider);
  }

  public static ScribeClient provide(Application application) {
    return dagger.internal.Preconditions.checkNotNull(AppModule.provideScribe(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies AnalyticsTracker instances built from a ScribeClient and UserPreferences. get()
 * resolves the ScribeClient provider before the UserPreferences provider, since Java evaluates
 * arguments left to right, then provide passes both to provideAnalyticsTracker and rejects a null
 * result with a NullPointerException. The providers are resolved again on every get(), so unscoped
 * dependencies give a new tracker over fresh inputs each time.
 */
package kudo.mex.app.di;

import app.scribe.ScribeClient;

import dorberel.common.prefs.UserPreferences;

public final class RepositoryFactory implements dagger.internal.Factory<kudo.mex.app.AnalyticsTracker> {
  private final AppModule module;
  private final javax.inject.Provider<ScribeClient> componentProvider;
  private final javax.inject.Provider<UserPreferences> userProvider;

  public RepositoryFactory(AppModule module, javax.inject.Provider<ScribeClient> componentProvider, javax.inject.Provider<UserPreferences> userProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.userProvider = userProvider;
  }

  @Override
  public kudo.mex.app.AnalyticsTracker get() {
    return provide(module, componentProvider.get(), userProvider.get());
  }

  public static RepositoryFactory create(AppModule module, javax.inject.Provider<ScribeClient> componentProvider, javax.inject.Provider<UserPreferences> userProvider) {
    return new RepositoryFactory(module, componentProvider, userProvider);
  }

  public static kudo.mex.app.AnalyticsTracker provide(AppModule instance, ScribeClient component, UserPreferences user) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAnalyticsTracker(component, user), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the Context: get() resolves the Application from its provider and passes it with the
 * module to provide, where provideContext returns that same Application object. A null is rejected
 * with a NullPointerException, so every Context consumer receives the Application, never an
 * Activity.
 */
package kudo.mex.app.di;

import android.app.Application;
import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;
  private final javax.inject.Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provide(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provide(AppModule instance, Application application) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package kudo.mex.app.di;

import android.app.Application;

/**
 * Calls the static AppModule.provideAppComponent, so no module instance is held.
 */
public final class ApplicationCacheFactory implements j.a.c<i.b.a.c> {
  private final n.a.a<Application> applicationProvider;

  public ApplicationCacheFactory(n.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public i.b.a.c get() {
    return provide(applicationProvider.get());
  }

  public static ApplicationCacheFactory create(n.a.a<Application> applicationProvider) {
    return new ApplicationCacheFactory(applicationProvider);
  }

  public static i.b.a.c provide(Application application) {
    // The message states that this provider must not yield null.
    return j.a.g_2.c(AppModule.provideAppComponent(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

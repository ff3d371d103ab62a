package kudo.mex.app.di;

import android.app.Application;
import android.content.Context;

public final class ContextFactory implements j.a.c<Context> {
  private final AppModule module;
  private final n.a.a<Application> applicationProvider;

  public ContextFactory(AppModule module, n.a.a<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provide(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module, n.a.a<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  /**
   * Although it takes a module instance, the result is simply the Application from
   * applicationProvider, typed as Context.
   */
  public static Context provide(AppModule instance, Application application) {
    return j.a.g_2.c(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

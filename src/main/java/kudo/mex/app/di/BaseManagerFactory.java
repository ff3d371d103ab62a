package kudo.mex.app.di;

import android.content.Context;

import kudo.mex.app.base.AppPreferences;

/**
 * Uses the static provideBase, so it needs only a Context provider and no module.
 */
public final class BaseManagerFactory implements j.a.c<AppPreferences> {
  private final n.a.a<Context> contextProvider;

  public BaseManagerFactory(n.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provide(contextProvider.get());
  }

  public static BaseManagerFactory create(n.a.a<Context> contextProvider) {
    return new BaseManagerFactory(contextProvider);
  }

  public static AppPreferences provide(Context context) {
    // Every call constructs a new AppPreferences from the given Context.
    return j.a.g_2.c(AppModule.provideBase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

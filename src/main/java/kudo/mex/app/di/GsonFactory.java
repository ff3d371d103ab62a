package kudo.mex.app.di;

import android.content.Context;

/**
 * Each get() gets the Context again and returns a newly built instance from provideGson.
 */
public final class GsonFactory implements j.a.c<i.a.b.f> {
  private final AppModule module;
  private final n.a.a<Context> contextProvider;

  public GsonFactory(AppModule module, n.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public i.a.b.f get() {
    return provide(module, contextProvider.get());
  }

  public static GsonFactory create(AppModule module, n.a.a<Context> contextProvider) {
    return new GsonFactory(module, contextProvider);
  }

  public static i.a.b.f provide(AppModule instance, Context context) {
    return j.a.g_2.c(instance.provideGson(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

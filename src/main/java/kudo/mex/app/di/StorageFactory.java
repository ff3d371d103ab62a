package kudo.mex.app.di;

import android.content.Context;

public final class StorageFactory implements j.a.c<i.d.a.a> {
  private final AppModule module;
  private final n.a.a<Context> contextProvider;

  public StorageFactory(AppModule module, n.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public i.d.a.a get() {
    return provide(module, contextProvider.get());
  }

  public static StorageFactory create(AppModule module, n.a.a<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  /**
   * Builds a new instance per call. The HTTP client providers take this same type as their storage
   * parameter.
   */
  public static i.d.a.a provide(AppModule instance, Context context) {
    return j.a.g_2.c(instance.provideInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies Gson: each get() resolves a Context, which provideGson hands to its DateParser, and
 * builds an entirely new Gson with the custom adapters; a null result becomes a
 * NullPointerException. Repeated get() calls therefore do not share one instance.
 */
package kudo.mex.app.di;

import com.google.gson.Gson;

import android.content.Context;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public GsonFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Gson get() {
    return provide(module, contextProvider.get());
  }

  public static GsonFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new GsonFactory(module, contextProvider);
  }

  public static Gson provide(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideGson(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

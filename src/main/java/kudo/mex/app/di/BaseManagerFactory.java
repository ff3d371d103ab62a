/*
 * Supplies AppPreferences: get() resolves the Context from its provider and hands it to provide,
 * which calls provideAppPreferences and rejects a null result with a NullPointerException. Since
 * that method constructs a new AppPreferences, each get() yields a different object unless the
 * component scopes this factory.
 */
package kudo.mex.app.di;

import android.content.Context;

import kudo.mex.app.base.AppPreferences;

/**
 * Uses the static provideAppPreferences, so it needs only a Context provider and no module.
 */
public final class BaseManagerFactory implements dagger.internal.Factory<AppPreferences> {
  private final javax.inject.Provider<Context> contextProvider;

  public BaseManagerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provide(contextProvider.get());
  }

  public static BaseManagerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new BaseManagerFactory(contextProvider);
  }

  public static AppPreferences provide(Context context) {
    return dagger.internal.Preconditions.checkNotNull(AppModule.provideAppPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

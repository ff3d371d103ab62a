/*
 * Supplies a StringProvider by passing a Context from its provider to
 * AppModule.provideStringProvider, through the static providePreferenceStore. A null result from
 * the module throws NullPointerException rather than being returned. get() fetches the Context and
 * calls the module again on every use.
 */
package kudo.mex.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorberel.common.auth.StringProvider;

public final class StringProviderFactory implements Factory<StringProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public StringProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StringProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new StringProviderFactory(module, contextProvider);
  }

  /**
   * Usable directly with a ready Context, so callers holding one need no factory instance.
   */
  public static StringProvider providePreferenceStore(AppModule instance, Context contextProvider) {
    return Preconditions.checkNotNull(instance.provideStringProvider(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StringProvider get() {
    return providePreferenceStore(module, contextProvider.get());
  }
}

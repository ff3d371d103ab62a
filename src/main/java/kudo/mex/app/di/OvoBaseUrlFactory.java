/*
 * Supplies a String from AppModule.provideOvoBaseUrl and throws NullPointerException if it is
 * null. It needs no providers, and each get() calls the module again.
 */
package kudo.mex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvoBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public OvoBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  public static OvoBaseUrlFactory create(AppModule module) {
    return new OvoBaseUrlFactory(module);
  }

  public static String provideTertiaryString(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideOvoBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideTertiaryString(module);
  }
}

/*
 * Supplies a String from AppModule.provideMocaV2BaseUrl and throws NullPointerException on a null
 * result. It takes no providers, and get() calls the module anew on each use.
 */
package kudo.mex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MocaV2BaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public MocaV2BaseUrlFactory(AppModule module) {
    this.module = module;
  }

  public static MocaV2BaseUrlFactory create(AppModule module) {
    return new MocaV2BaseUrlFactory(module);
  }

  public static String provideSecondaryString(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMocaV2BaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideSecondaryString(module);
  }
}

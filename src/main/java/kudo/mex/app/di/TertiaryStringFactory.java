package kudo.mex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the String returned by AppModule.provideTertiaryString. It has no inputs, so each
 * result depends only on the module.
 */
public final class TertiaryStringFactory implements Factory<String> {
  private final AppModule module;

  public TertiaryStringFactory(AppModule module) {
    this.module = module;
  }

  public static TertiaryStringFactory create(AppModule module) {
    return new TertiaryStringFactory(module);
  }

  public static String provideTertiaryString(AppModule instance) {
    // A null return fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSeventhValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideTertiaryString(module);
  }
}

/*
 * Supplies a String from AppModule.provideMocaV1BaseUrl and throws NullPointerException if the
 * module returns null. It needs no providers, so get() only calls the module afresh each time.
 */
package kudo.mex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MocaV1BaseUrlFactory implements Factory<String> {
  private final AppModule module;

  public MocaV1BaseUrlFactory(AppModule module) {
    this.module = module;
  }

  public static MocaV1BaseUrlFactory create(AppModule module) {
    return new MocaV1BaseUrlFactory(module);
  }

  public static String providePrimaryString(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMocaV1BaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return providePrimaryString(module);
  }
}

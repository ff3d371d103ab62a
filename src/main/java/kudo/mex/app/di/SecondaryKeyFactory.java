/*
 * Supplies a String by calling provideBaseUrlV3 on the held AppModule at every get(); nothing is
 * cached, and a null result surfaces as a NullPointerException carrying the provides-method
 * message.
 */
package kudo.mex.app.di;

public final class SecondaryKeyFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  public SecondaryKeyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static SecondaryKeyFactory create(AppModule module) {
    return new SecondaryKeyFactory(module);
  }

  public static String provide(AppModule instance) {
    // The value is KudoMexApplication.getBaseUrlV3(), passed through provideBaseUrlV3.
    return dagger.internal.Preconditions.checkNotNull(instance.provideBaseUrlV3(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

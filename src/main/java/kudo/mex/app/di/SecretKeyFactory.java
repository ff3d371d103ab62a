/*
 * Supplies a String by calling provideBaseUrlV2 on the held AppModule at every get(); nothing is
 * cached, and a null result surfaces as a NullPointerException carrying the provides-method
 * message.
 */
package kudo.mex.app.di;

public final class SecretKeyFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  public SecretKeyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static SecretKeyFactory create(AppModule module) {
    return new SecretKeyFactory(module);
  }

  public static String provide(AppModule instance) {
    // The value is KudoMexApplication.getBaseUrlV2(), passed through provideBaseUrlV2.
    return dagger.internal.Preconditions.checkNotNull(instance.provideBaseUrlV2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

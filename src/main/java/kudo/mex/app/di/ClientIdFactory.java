/*
 * Supplies a String by calling provideApiBaseUrl on the held AppModule at every get(); a null from
 * KudoMexApplication surfaces as a NullPointerException carrying the provides-method message, and
 * no value is cached.
 */
package kudo.mex.app.di;

public final class ClientIdFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  public ClientIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static ClientIdFactory create(AppModule module) {
    return new ClientIdFactory(module);
  }

  public static String provide(AppModule instance) {
    // The value is KudoMexApplication.getApiBaseUrl(), passed through provideApiBaseUrl.
    return dagger.internal.Preconditions.checkNotNull(instance.provideApiBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a String to the graph: get() forwards the held AppModule to provide, which calls
 * provideBaseUrl each time and turns a null result into a NullPointerException carrying the
 * provides-method message; nothing is cached here.
 */
package kudo.mex.app.di;

public final class ApiKeyFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  public ApiKeyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static ApiKeyFactory create(AppModule module) {
    return new ApiKeyFactory(module);
  }

  public static String provide(AppModule instance) {
    // The value is KudoMexApplication.getBaseUrl(), passed through provideBaseUrl.
    return dagger.internal.Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package kudo.mex.app.di;

import dorberel.common.prefs.UserPreferences;

/**
 * Each get() reads the component and the user preferences again and builds a new AppRepository.
 */
public final class RepositoryFactory implements j.a.c<r.a.a> {
  private final AppModule module;
  private final n.a.a<i.b.a.c> componentProvider;
  private final n.a.a<UserPreferences> userProvider;

  public RepositoryFactory(AppModule module, n.a.a<i.b.a.c> componentProvider, n.a.a<UserPreferences> userProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.userProvider = userProvider;
  }

  @Override
  public r.a.a get() {
    return provide(module, componentProvider.get(), userProvider.get());
  }

  public static RepositoryFactory create(AppModule module, n.a.a<i.b.a.c> componentProvider, n.a.a<UserPreferences> userProvider) {
    return new RepositoryFactory(module, componentProvider, userProvider);
  }

  public static r.a.a provide(AppModule instance, i.b.a.c component, UserPreferences user) {
    // The message states that a null repository is not allowed here.
    return j.a.g_2.c(instance.provideRepository(component, user), "Cannot return null from a non-@Nullable @Provides method");
  }
}

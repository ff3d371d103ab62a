package kudo.mex.app.di;

import kudo.mex.app.api.UserService;
import dorberel.common.calladapter.LiveDataAdapterFactory;

/**
 * Builds UserService through provideApiServiceA. The base URL is whichever String provider is
 * wired in, and all four inputs are fetched again on each get().
 */
public final class ServiceFactory implements j.a.c<UserService> {
  private final AppModule module;
  private final n.a.a<String> baseUrlProvider;
  private final n.a.a<s.c0> clientProvider;
  private final n.a.a<i.a.b.f> gsonProvider;
  private final n.a.a<LiveDataAdapterFactory> callAdapterFactoryProvider;

  public ServiceFactory(AppModule module, n.a.a<String> baseUrlProvider,
      n.a.a<s.c0> clientProvider, n.a.a<i.a.b.f> gsonProvider,
      n.a.a<LiveDataAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public UserService get() {
    return provide(module, baseUrlProvider.get(), clientProvider.get(), gsonProvider.get(), callAdapterFactoryProvider.get());
  }

  public static ServiceFactory create(AppModule module, n.a.a<String> baseUrlProvider,
      n.a.a<s.c0> clientProvider, n.a.a<i.a.b.f> gsonProvider,
      n.a.a<LiveDataAdapterFactory> callAdapterFactoryProvider) {
    return new ServiceFactory(module, baseUrlProvider, clientProvider, gsonProvider, callAdapterFactoryProvider);
  }

  public static UserService provide(AppModule instance, String baseUrl, s.c0 client, i.a.b.f gson,
      LiveDataAdapterFactory factory) {
    // The client, converter instance and adapter factory come from the caller, so their setup is
    // decided by the providers passed in.
    return j.a.g_2.c(instance.provideApiServiceA(baseUrl, client, gson, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

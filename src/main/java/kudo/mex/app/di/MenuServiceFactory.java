/*
 * Supplies a MenuService by calling AppModule.provideMenuService with a String, an OkHttpClient, a
 * Gson and a LiveCallAdapterFactory, each from its provider. get() reads the four providers on
 * every call and hands the values to the static provideStickerApi. That method passes them on in
 * the same order and turns a null result into a NullPointerException. Its inputs match
 * MainApiFactory type for type, so the two differ only in the module method they call.
 */
package kudo.mex.app.di;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorberel.common.calladapter.live.LiveCallAdapterFactory;
import kudo.mex.app.api.MenuService;

public final class MenuServiceFactory implements Factory<MenuService> {
  private final AppModule module;

  /**
   * First module argument. Any Factory<String> in this package fits here, so the binding that
   * supplies it is chosen by whoever constructs this factory.
   */
  private final Provider<String> stringProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> interceptorProvider;

  private final Provider<LiveCallAdapterFactory> retryPolicyProvider;

  public MenuServiceFactory(AppModule module, Provider<String> stringProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> interceptorProvider,
      Provider<LiveCallAdapterFactory> retryPolicyProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.httpClientProvider = httpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.retryPolicyProvider = retryPolicyProvider;
  }

  public static MenuServiceFactory create(AppModule module,
      Provider<String> stringProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> interceptorProvider,
      Provider<LiveCallAdapterFactory> retryPolicyProvider) {
    return new MenuServiceFactory(module, stringProvider, httpClientProvider, interceptorProvider, retryPolicyProvider);
  }

  /**
   * Calls the module's provideMenuService. The static name provideStickerApi differs from the
   * module method it wraps.
   */
  public static MenuService provideStickerApi(AppModule instance,
      String stringProvider, OkHttpClient httpClientProvider, Gson interceptorProvider,
      LiveCallAdapterFactory retryPolicyProvider) {
    return Preconditions.checkNotNull(instance.provideMenuService(stringProvider, httpClientProvider, interceptorProvider, retryPolicyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call goes back to the module with freshly read inputs, and no MenuService is held here.
   */
  @Override
  public MenuService get() {
    return provideStickerApi(module, stringProvider.get(), httpClientProvider.get(), interceptorProvider.get(), retryPolicyProvider.get());
  }
}

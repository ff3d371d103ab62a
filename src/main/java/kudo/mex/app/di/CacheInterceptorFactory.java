/*
 * Supplies a CacheInterceptor by passing a Context from its provider to
 * AppModule.provideCacheInterceptor, which is the module method the static provideAnalyticsTracker
 * actually calls. get() is the instance path, and the static method is the path for a caller that
 * already holds a Context.
 */
package kudo.mex.app.di;

import shared.core.data.network.CacheInterceptor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CacheInterceptor from AppModule.provideAnalyticsTracker. Both HTTP client factories take
 * this as an input.
 */
public final class CacheInterceptorFactory implements Factory<CacheInterceptor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CacheInterceptorFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheInterceptorFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new CacheInterceptorFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so callers
   * never receive null.
   */
  public static CacheInterceptor provideAnalyticsTracker(AppModule instance,
      Context contextProvider) {
    return Preconditions.checkNotNull(instance.provideCacheInterceptor(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call fetches the Context again and calls the module again, because this class holds no
   * interceptor of its own.
   */
  @Override
  public CacheInterceptor get() {
    return provideAnalyticsTracker(module, contextProvider.get());
  }
}

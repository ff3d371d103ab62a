/*
 * Supplies ConnectivityInterceptor: get() resolves a Context and passes it with the module to
 * provide, which calls provideConnectivityInterceptor and rejects a null result with a
 * NullPointerException. That method constructs a new interceptor each time, so HTTP clients built
 * from separate get() calls hold separate interceptor objects.
 */
package kudo.mex.app.di;

import shared.core.data.network.ConnectivityInterceptor;

import android.content.Context;

public final class StorageFactory implements dagger.internal.Factory<ConnectivityInterceptor> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public StorageFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityInterceptor get() {
    return provide(module, contextProvider.get());
  }

  public static StorageFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  public static ConnectivityInterceptor provide(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideConnectivityInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

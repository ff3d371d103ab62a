/*
 * Dagger factory that builds LiveDataAdapterFactory from a Context provider and a Gson provider.
 */
package dorberel.common.calladapter;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveDataAdapterFactory_Factory implements Factory<LiveDataAdapterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public LiveDataAdapterFactory_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LiveDataAdapterFactory get() {
    // Both providers are called on every get(), so each call yields a new LiveDataAdapterFactory;
    // whether the Context and Gson are shared depends on the providers' scope.
    return new LiveDataAdapterFactory(contextProvider.get(), gsonProvider.get());
  }

  public static LiveDataAdapterFactory_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new LiveDataAdapterFactory_Factory(contextProvider, gsonProvider);
  }
}

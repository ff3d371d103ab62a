/*
 * Dagger factory that creates LiveCallAdapterFactory from Context and Gson providers.
 */
package dorberel.common.calladapter.live;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveCallAdapterFactory_Factory implements Factory<LiveCallAdapterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public LiveCallAdapterFactory_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LiveCallAdapterFactory get() {
    // Fetches both values on each call, so every get() returns a separate LiveCallAdapterFactory
    // holding whatever instances the providers hand out.
    return new LiveCallAdapterFactory(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Static constructor wrapper; the providers are stored, not called.
   */
  public static LiveCallAdapterFactory_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new LiveCallAdapterFactory_Factory(contextProvider, gsonProvider);
  }
}

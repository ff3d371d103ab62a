/*
 * Dagger factory that supplies LiveDataCallAdapterFactory instances, taking the Context and Gson
 * from its two providers.
 */
package dorberel.common.calladapter;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LiveDataCallAdapterFactory and calls both providers again.
 */
public final class LiveDataCallAdapterFactory_Factory implements Factory<LiveDataCallAdapterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public LiveDataCallAdapterFactory_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LiveDataCallAdapterFactory get() {
    return new LiveDataCallAdapterFactory(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it wraps the same two providers without
   * calling them.
   */
  public static LiveDataCallAdapterFactory_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new LiveDataCallAdapterFactory_Factory(contextProvider, gsonProvider);
  }
}

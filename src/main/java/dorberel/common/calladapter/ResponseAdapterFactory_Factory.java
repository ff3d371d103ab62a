package dorberel.common.calladapter;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite its name, it supplies LiveDataCallAdapterFactory instances, a new one on every get().
 */
public final class ResponseAdapterFactory_Factory implements Factory<LiveDataCallAdapterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ResponseAdapterFactory_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LiveDataCallAdapterFactory get() {
    return new LiveDataCallAdapterFactory(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public static ResponseAdapterFactory_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ResponseAdapterFactory_Factory(contextProvider, gsonProvider);
  }
}

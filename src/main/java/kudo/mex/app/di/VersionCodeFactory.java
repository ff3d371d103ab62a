/*
 * Supplies the app version code: provide returns the primitive int from provideVersionCode with no
 * null check, since an int cannot be null, and get() boxes it into the Integer the Factory
 * interface requires. DeviceHelper is asked again on every call.
 */
package kudo.mex.app.di;

import android.content.Context;

public final class VersionCodeFactory implements dagger.internal.Factory<Integer> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public VersionCodeFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provide(module, contextProvider.get());
  }

  public static VersionCodeFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new VersionCodeFactory(module, contextProvider);
  }

  public static int provide(AppModule instance, Context context) {
    return instance.provideVersionCode(context);
  }
}

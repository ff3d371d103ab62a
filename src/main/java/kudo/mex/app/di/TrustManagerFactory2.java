/*
 * Supplies X509TrustManager by calling provideTrustManager on every get(), which builds a fresh
 * platform-default trust manager and may throw IllegalStateException or AssertionError instead of
 * returning.
 */
package kudo.mex.app.di;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerFactory2 implements dagger.internal.Factory<X509TrustManager> {
  private final AppModule module;

  public TrustManagerFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public X509TrustManager get() {
    return provide(module);
  }

  public static TrustManagerFactory2 create(AppModule module) {
    return new TrustManagerFactory2(module);
  }

  public static X509TrustManager provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTrustManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

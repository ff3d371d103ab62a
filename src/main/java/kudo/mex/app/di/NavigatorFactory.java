/*
 * Supplies a Navigator from AppModule.provideNavigator through the static provideViewHelper, which
 * throws NullPointerException on a null result. With no other inputs, get() only forwards the held
 * module.
 */
package kudo.mex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dorberel.common.view.Navigator;

public final class NavigatorFactory implements Factory<Navigator> {
  private final AppModule module;

  public NavigatorFactory(AppModule module) {
    this.module = module;
  }

  public static NavigatorFactory create(AppModule module) {
    return new NavigatorFactory(module);
  }

  public static Navigator provideViewHelper(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Navigator get() {
    return provideViewHelper(module);
  }
}

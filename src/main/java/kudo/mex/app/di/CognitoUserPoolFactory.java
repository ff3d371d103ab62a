/*
 * Supplies a CognitoUserPool by calling AppModule.provideUserPoolB with a UserPreferences and a
 * Context taken from two providers. get() reads both providers on each call and passes their
 * values to the static provideCognitoUserPool, which callers holding ready values can also use
 * directly. If the module returns null, the call throws NullPointerException with the message
 * below instead of returning null.
 */
package kudo.mex.app.di;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorberel.common.prefs.UserPreferences;

public final class CognitoUserPoolFactory implements Factory<CognitoUserPool> {
  private final AppModule module;

  private final Provider<UserPreferences> identityConfigProvider;

  private final Provider<Context> contextProvider;

  public CognitoUserPoolFactory(AppModule module,
      Provider<UserPreferences> identityConfigProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.identityConfigProvider = identityConfigProvider;
    this.contextProvider = contextProvider;
  }

  public static CognitoUserPoolFactory create(AppModule module,
      Provider<UserPreferences> identityConfigProvider,
      Provider<Context> contextProvider) {
    return new CognitoUserPoolFactory(module, identityConfigProvider, contextProvider);
  }

  /**
   * The module's provideUserPoolB is called here. AlternateCognitoUserPoolFactory calls
   * provideUserPoolC with identical argument types, so the compiler will not catch a swap between
   * the two.
   */
  public static CognitoUserPool provideCognitoUserPool(AppModule instance,
      UserPreferences identityConfigProvider, Context contextProvider) {
    return Preconditions.checkNotNull(instance.provideUserPoolB(identityConfigProvider, contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CognitoUserPool get() {
    return provideCognitoUserPool(module, identityConfigProvider.get(), contextProvider.get());
  }
}

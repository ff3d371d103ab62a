/*
 * Supplies a CognitoUserPool by calling AppModule.provideUserPoolC with a UserPreferences and a
 * Context taken from two providers. get() pulls both values and hands them to the static
 * provideAlternateCognitoUserPool, which callers holding ready values can also use without a
 * factory instance. A null result from the module is turned into a NullPointerException carrying
 * the message below, so no caller ever receives null.
 */
package kudo.mex.app.di;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dorberel.common.prefs.UserPreferences;

public final class AlternateCognitoUserPoolFactory implements Factory<CognitoUserPool> {
  private final AppModule module;

  private final Provider<UserPreferences> identityConfigProvider;

  private final Provider<Context> contextProvider;

  public AlternateCognitoUserPoolFactory(AppModule module,
      Provider<UserPreferences> identityConfigProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.identityConfigProvider = identityConfigProvider;
    this.contextProvider = contextProvider;
  }

  public static AlternateCognitoUserPoolFactory create(AppModule module,
      Provider<UserPreferences> identityConfigProvider,
      Provider<Context> contextProvider) {
    return new AlternateCognitoUserPoolFactory(module, identityConfigProvider, contextProvider);
  }

  /**
   * The module's provideUserPoolC is called here, while CognitoUserPoolFactory calls
   * provideUserPoolB with the same argument types, so the two pools must not be mixed up when
   * editing either file.
   */
  public static CognitoUserPool provideAlternateCognitoUserPool(AppModule instance,
      UserPreferences identityConfigProvider, Context contextProvider) {
    return Preconditions.checkNotNull(instance.provideUserPoolC(identityConfigProvider, contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CognitoUserPool get() {
    return provideAlternateCognitoUserPool(module, identityConfigProvider.get(), contextProvider.get());
  }
}

/*
 * Supplies CognitoUserPool by way of provideUserPoolA only; pools B and C are not reachable
 * through this class. Each get() resolves UserPreferences, then Context, and provideUserPoolA
 * reads the production-server flag at that moment, so a pool obtained before the flag changed
 * keeps the old pool ids. A null result becomes a NullPointerException.
 */
package kudo.mex.app.di;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dorberel.common.prefs.UserPreferences;

public final class UserPoolFactory implements dagger.internal.Factory<CognitoUserPool> {
  private final AppModule module;
  private final javax.inject.Provider<UserPreferences> userPreferencesProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public UserPoolFactory(AppModule module,
      javax.inject.Provider<UserPreferences> userPreferencesProvider, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CognitoUserPool get() {
    return provide(module, userPreferencesProvider.get(), contextProvider.get());
  }

  public static UserPoolFactory create(AppModule module,
      javax.inject.Provider<UserPreferences> userPreferencesProvider, javax.inject.Provider<Context> contextProvider) {
    return new UserPoolFactory(module, userPreferencesProvider, contextProvider);
  }

  public static CognitoUserPool provide(AppModule instance, UserPreferences userPreferences,
      Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideUserPoolA(userPreferences, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package kudo.mex.app.di;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dorberel.common.prefs.UserPreferences;

/**
 * Always uses provideUserPoolA, never B or C. Preferences and Context are fetched again on every
 * get().
 */
public final class UserPoolFactory implements j.a.c<CognitoUserPool> {
  private final AppModule module;
  private final n.a.a<UserPreferences> userPreferencesProvider;
  private final n.a.a<Context> contextProvider;

  public UserPoolFactory(AppModule module,
      n.a.a<UserPreferences> userPreferencesProvider, n.a.a<Context> contextProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CognitoUserPool get() {
    return provide(module, userPreferencesProvider.get(), contextProvider.get());
  }

  public static UserPoolFactory create(AppModule module,
      n.a.a<UserPreferences> userPreferencesProvider, n.a.a<Context> contextProvider) {
    return new UserPoolFactory(module, userPreferencesProvider, contextProvider);
  }

  public static CognitoUserPool provide(AppModule instance, UserPreferences userPreferences,
      Context context) {
    // The production or staging choice depends on the preferences at the moment this runs.
    return j.a.g_2.c(instance.provideUserPoolA(userPreferences, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

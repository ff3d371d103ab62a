/*
 * Assigns the analytics tracker, user preferences and user pool provider to a LoginFoActivity's
 * package-visible fields. LoginFoActivity reads all three without null checks, and setupListeners
 * already reads userPreferences during onCreate, so the fields must be set before then.
 */
package dorberel.login.feature;

import kudo.mex.app.AnalyticsTracker;

import dorberel.common.auth.UserPoolProvider;
import dorberel.common.prefs.UserPreferences;

public final class LoginActivityInjector {
  public static void setAnalyticsTracker(LoginFoActivity activity, AnalyticsTracker analyticsTracker) {
    activity.analyticsTracker = analyticsTracker;
  }

  public static void setUserPreferences(LoginFoActivity activity, UserPreferences userPreferences) {
    activity.userPreferences = userPreferences;
  }

  public static void setUserPoolProvider(LoginFoActivity activity,
      UserPoolProvider userPoolProvider) {
    activity.userPoolProvider = userPoolProvider;
  }
}

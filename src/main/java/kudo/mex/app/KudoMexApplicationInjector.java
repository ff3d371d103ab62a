/*
 * Static helpers that write injected dependencies (analytics tracker, activity injector,
 * navigator, app preferences and user preferences) straight into fields of a KudoMexApplication.
 * Each method assigns exactly one distinct field and returns nothing, so they can run in any
 * order. These fields must therefore be accessible from this package.
 */
package kudo.mex.app;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

import dorberel.common.prefs.UserPreferences;
import dorberel.common.view.Navigator;
import kudo.mex.app.base.AppPreferences;

public final class KudoMexApplicationInjector {
    public static void injectTracker(KudoMexApplication kudoMexApplication,
                                        kudo.mex.app.AnalyticsTracker dispatcher) {
        kudoMexApplication.analyticsManager = dispatcher;
    }

    public static void injectActivityInjector(KudoMexApplication kudoMexApplication,
                                              DispatchingAndroidInjector<Activity> activityInjector) {
        kudoMexApplication.mDispatchingAndroidInjector = activityInjector;
    }

    public static void injectNavigator(KudoMexApplication kudoMexApplication, Navigator router) {
        kudoMexApplication.mRouter = router;
    }

    public static void injectEnvironment(KudoMexApplication kudoMexApplication, AppPreferences appPreferences) {
        kudoMexApplication.appPreferences = appPreferences;
    }

    public static void injectConfig(KudoMexApplication kudoMexApplication, UserPreferences userPreferences) {
        kudoMexApplication.mUserPref = userPreferences;
    }
}

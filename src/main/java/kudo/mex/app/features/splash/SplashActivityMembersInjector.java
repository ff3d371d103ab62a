/*
 * Assigns five dependencies straight into SplashActivity's package-visible fields, one static
 * method each, with no checks, so a null argument is stored as given.
 */
package kudo.mex.app.features.splash;

import kudo.mex.app.base.AppPreferences;
import dorberel.common.auth.UserPoolProvider;
import dorberel.common.prefs.UserPreferences;
import dorberel.common.view.Navigator;

/**
 * Each method assigns one field.
 */
public final class SplashActivityMembersInjector  {

    public static void injectTracker(SplashActivity instance, kudo.mex.app.AnalyticsTracker analyticsTracker)  {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectNavigator(SplashActivity instance, Navigator router)  {
        instance.mRouter = router;
    }

    public static void injectAppPreferences(SplashActivity instance, AppPreferences sharedPref)  {
        instance.mSharedPref = sharedPref;
    }

    public static void injectUserPoolProvider(SplashActivity instance, UserPoolProvider factory)  {
        instance.mUserPoolFactory = factory;
    }

    /**
     * Takes user preferences, not AppPreferences; those go through injectAppPreferences into
     * mSharedPref.
     */
    public static void injectPreferences(SplashActivity instance, UserPreferences sharedPreferences)  {
        instance.mUserPref = sharedPreferences;
    }
}

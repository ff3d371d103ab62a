package kudo.mex.app.features.splash;

import kudo.mex.app.base.AppPreferences;
import dorberel.common.auth.UserPoolProvider;
import dorberel.common.prefs.UserPreferences;
import dorberel.common.view.Navigator;

/**
 * Each method assigns one field. The method names don't follow the injected type: injectNavigator
 * sets userPref, injectPreferences sets userPoolFactory, and injectViewHelper sets router.
 */
public final class SplashActivityMembersInjector  {

    public static void injectFirstDependency(SplashActivity instance, r.a.a appUpdateManager)  {
        instance.appUpdateManager = appUpdateManager;
    }

    public static void injectViewHelper(SplashActivity instance, Navigator router)  {
        instance.router = router;
    }

    public static void injectPresenter(SplashActivity instance, AppPreferences sharedPref)  {
        instance.sharedPref = sharedPref;
    }

    public static void injectPreferences(SplashActivity instance, UserPoolProvider factory)  {
        instance.userPoolFactory = factory;
    }

    public static void injectNavigator(SplashActivity instance, UserPreferences sharedPreferences)  {
        instance.userPref = sharedPreferences;
    }
}

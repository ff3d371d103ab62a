/*
 * Static setters assign AccountFragment's four package-private dependencies: navigator, app
 * preferences, user-pool provider and session preferences. They must all run before
 * onActivityCreated, which reads session and may read preferences at once.
 */
package kudo.mex.app.account;

import kudo.mex.app.base.AppPreferences;

import dorberel.common.auth.UserPoolProvider;
import dorberel.common.prefs.UserPreferences;
import dorberel.common.view.Navigator;

public final class AccountFragmentInjector {
    public static void setNavigator(AccountFragment instance, Navigator navigator) {
        instance.navigator2 = navigator;
    }

    public static void setPreferences(AccountFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setSessionHelper(AccountFragment instance, UserPoolProvider sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    public static void setSession(AccountFragment instance, UserPreferences session) {
        instance.session = session;
    }
}

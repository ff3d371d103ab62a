/*
 * Sets MainActivity's package-private preferences field; this must happen before readExtras or
 * initViews.
 */
package kudo.mex.app.features.main;

import kudo.mex.app.base.AppPreferences;

public final class MainActivityMembersInjector  {

    public static void injectPreferences(MainActivity instance, AppPreferences preferences)  {
        instance.preferences = preferences;
    }

}

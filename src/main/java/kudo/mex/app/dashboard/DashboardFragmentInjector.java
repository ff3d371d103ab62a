/*
 * Static setters for DashboardFragment's adapter and two preference fields. They must run before
 * onActivityCreated, which can use all three.
 */
package kudo.mex.app.dashboard;

import kudo.mex.app.base.AppPreferences;

import dorberel.common.prefs.UserPreferences;

public final class DashboardFragmentInjector {
    public static void setAdapter(DashboardFragment instance, DashboardAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setPreferences(DashboardFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setSession(DashboardFragment instance, UserPreferences session) {
        instance.session = session;
    }
}

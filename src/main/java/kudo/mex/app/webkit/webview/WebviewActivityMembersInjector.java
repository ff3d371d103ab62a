package kudo.mex.app.webkit.webview;

import kudo.mex.app.base.AppPreferences;
import dorberel.common.auth.UserPoolProvider;
import dorberel.common.view.Navigator;

public final class WebviewActivityMembersInjector {

    public static void setAppVersion(final WebviewActivity target, final int value) {
        target.appVersion = value;
    }

    public static void setNavigator(final WebviewActivity target, final Navigator value) {
        target.navigator = value;
    }

    public static void setPreferences(final WebviewActivity target, final AppPreferences value) {
        target.preferences = value;
    }

    public static void setAuthManager(final WebviewActivity target, final UserPoolProvider value) {
        target.authManager = value;
    }
}

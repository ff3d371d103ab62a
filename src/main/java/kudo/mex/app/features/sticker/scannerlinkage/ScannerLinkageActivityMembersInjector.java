/*
 * Sets ScannerLinkageActivity's navigator and app preferences into its fields; the two calls are
 * independent, so their order does not matter.
 */
package kudo.mex.app.features.sticker.scannerlinkage;

import kudo.mex.app.base.AppPreferences;
import dorberel.common.view.Navigator;

public final class ScannerLinkageActivityMembersInjector  {


    public static void injectRouter(ScannerLinkageActivity instance, Navigator router)  {
        instance.mRouter = router;
    }

    public static void injectPreferences(ScannerLinkageActivity instance, AppPreferences preferences)  {
        instance.mSharedPref = preferences;
    }
}

/*
 * Assigns a navigator to ScannerSearchActivity's mRouter field, storing the argument as given.
 */
package kudo.mex.app.features.sticker.scannersearch;

import dorberel.common.view.Navigator;

public final class ScannerSearchActivityMembersInjector  {


    public static void injectRouter(ScannerSearchActivity instance, Navigator router)  {
        instance.mRouter = router;
    }

}

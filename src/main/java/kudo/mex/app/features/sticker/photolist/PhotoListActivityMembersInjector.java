/*
 * Assigns PhotoListActivity's navigator into its mRouter field, unchecked.
 */
package kudo.mex.app.features.sticker.photolist;

import dorberel.common.view.Navigator;

public final class PhotoListActivityMembersInjector  {

    public static void injectRouter(PhotoListActivity instance, Navigator router)  {
        instance.mRouter = router;
    }

}

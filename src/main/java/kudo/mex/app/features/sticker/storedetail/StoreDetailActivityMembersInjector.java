package kudo.mex.app.features.sticker.storedetail;

import dorberel.common.view.Navigator;

/**
 * {@link StoreDetailActivity}'s member injector.
 */

public final class StoreDetailActivityMembersInjector {

	/**
	 * Writes the router straight into the activity's field, so that field cannot be private.
	 */
	public static void injectRouter(StoreDetailActivity activity, Navigator router) {
		activity.mRouter = router;
	}
}

/*
 * Declares the dagger.android injector for StoreDetailActivity, with an empty Builder bound to
 * that type.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.sticker.storedetail.StoreDetailActivity;

public interface StoreDetailActivityInjector extends AndroidInjector<StoreDetailActivity> {

    abstract class Builder extends AndroidInjector.Builder<StoreDetailActivity> {
    }
}

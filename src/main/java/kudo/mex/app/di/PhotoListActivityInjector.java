/*
 * Declares the dagger.android injector for PhotoListActivity, with an empty Builder bound to that
 * activity.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.sticker.photolist.PhotoListActivity;

public interface PhotoListActivityInjector extends AndroidInjector<PhotoListActivity> {

    abstract class Builder extends AndroidInjector.Builder<PhotoListActivity> {
    }
}

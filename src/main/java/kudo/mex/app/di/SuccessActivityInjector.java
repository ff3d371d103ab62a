/*
 * Declares the dagger.android injector for SuccessActivity, with an empty Builder bound to that
 * activity.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.sticker.successpage.SuccessActivity;

public interface SuccessActivityInjector extends AndroidInjector<SuccessActivity> {

    abstract class Builder extends AndroidInjector.Builder<SuccessActivity> {
    }
}

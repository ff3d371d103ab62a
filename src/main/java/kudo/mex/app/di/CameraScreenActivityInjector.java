/*
 * Declares the dagger.android injector for CameraScreenActivity, with an empty Builder bound to
 * that type.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.camera.CameraScreenActivity;

public interface CameraScreenActivityInjector extends AndroidInjector<CameraScreenActivity> {

    abstract class Builder extends AndroidInjector.Builder<CameraScreenActivity> {
    }
}

/*
 * Declares the dagger.android injector for ScannerSearchActivity, with an empty Builder bound to
 * that activity type.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.sticker.scannersearch.ScannerSearchActivity;

public interface ScannerSearchActivityInjector extends AndroidInjector<ScannerSearchActivity> {

    abstract class Builder extends AndroidInjector.Builder<ScannerSearchActivity> {
    }
}

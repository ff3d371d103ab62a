/*
 * Declares the dagger.android injector for ScannerLinkageActivity, with an empty Builder bound to
 * that activity type.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.sticker.scannerlinkage.ScannerLinkageActivity;

public interface ScannerLinkageActivityInjector extends AndroidInjector<ScannerLinkageActivity> {

    abstract class Builder extends AndroidInjector.Builder<ScannerLinkageActivity> {
    }
}

/*
 * Declares the dagger.android injector for ScannerActivity, with an empty Builder.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.features.scanner.ScannerActivity;

public interface ScannerActivityInjector extends AndroidInjector<ScannerActivity> {

    abstract class Builder extends AndroidInjector.Builder<ScannerActivity> {
    }
}

/*
 * Declares the dagger.android injector for WebviewActivity, with an empty Builder.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.webkit.webview.WebviewActivity;

public interface WebviewActivityInjector extends AndroidInjector<WebviewActivity> {

    abstract class Builder extends AndroidInjector.Builder<WebviewActivity> {
    }
}

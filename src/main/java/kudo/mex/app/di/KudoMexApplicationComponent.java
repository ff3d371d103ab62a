/*
 * Declares a component that injects KudoMexApplication, plus a Builder that must receive an
 * Application before build().
 */
package kudo.mex.app.di;

import android.app.Application;

import kudo.mex.app.KudoMexApplication;

public interface KudoMexApplicationComponent {
    void inject(KudoMexApplication application);

    interface Builder {

        KudoMexApplicationComponent build();

        Builder application(Application application);
    }

}

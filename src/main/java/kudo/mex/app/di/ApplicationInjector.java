/*
 * Builds the app component with the given application set on its builder, then injects that same
 * application object.
 */
package kudo.mex.app.di;

import kudo.mex.app.KudoMexApplication;

public class ApplicationInjector {

  public static void inject(KudoMexApplication application) {
    KudoMexApplicationComponent.Builder appComponent = DaggerAppComponent.builder();
    appComponent.application(application);
    appComponent.build().inject(application);
  }
}

/*
 * Integer resource ids for the cancel and confirm texts.
 */
package kudo.mobile.app.ui;

public final class StringIds {

  public static final int cancelText =

      2131296256;

  public static final int confirmText =

      2131296257;

}

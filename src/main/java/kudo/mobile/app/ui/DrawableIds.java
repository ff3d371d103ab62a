/*
 * Integer resource ids for the dialog background, dialog icon and close icon drawables.
 */
package kudo.mobile.app.ui;

public final class DrawableIds {

  public static final int dialogBackground =

      2131165374;

  public static final int dialogIcon =

      2131165393;

  public static final int closeIcon =

      2131230931;

}

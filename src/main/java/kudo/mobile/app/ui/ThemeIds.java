/*
 * Holds the integer resource id of the dialog theme.
 */
package kudo.mobile.app.ui;

public final class ThemeIds {

  public static final int dialogTheme =

      2131952416;

}

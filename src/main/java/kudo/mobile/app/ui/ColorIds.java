/*
 * Holds the integer resource id of the divider color.
 */
package kudo.mobile.app.ui;

public final class ColorIds {

  public static final int dividerColor =

      2131427338;

}

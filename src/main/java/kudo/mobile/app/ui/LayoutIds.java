/*
 * Resource ids of the two layouts that ConfirmDialogFragment inflates.
 */
package kudo.mobile.app.ui;

public final class LayoutIds {
  public static final int imageDialogLayout =
      2131558501;

  public static final int simpleDialogLayout =
      2131558500;

}

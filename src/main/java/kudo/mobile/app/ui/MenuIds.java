package kudo.mobile.app.ui;

/**
 * Fixed integer id, used exactly as written wherever it is read.
 */
public final class MenuIds {

  public static final int closeIcon =

      2131230931;

}

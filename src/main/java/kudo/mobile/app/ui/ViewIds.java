package kudo.mobile.app.ui;

/**
 * Ids of the views the dialogs and input widgets of this package look up or create.
 */
public final class ViewIds {
  public static final int icon = R.id.icon;

  public static final int message = R.id.message;

  public static final int positiveButton = R.id.positiveButton;

  public static final int title = R.id.title;

  public static final int inputLayout = R.id.inputLayout;

  public static final int clearButton = R.id.clearButton;
}

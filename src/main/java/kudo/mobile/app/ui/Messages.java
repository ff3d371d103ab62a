package kudo.mobile.app.ui;

/**
 * Messages the input widgets show.
 */
public final class Messages {
  public static final int requiredField = R.string.required_field;
}

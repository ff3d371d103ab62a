package kudo.mobile.app.ui;

/**
 * Margins of KudoClearableTextInputLayout's clear button.
 */
public final class DimenIds {
  public static final int endMargin = R.dimen.clear_button_end_margin;

  public static final int topMargin = R.dimen.clear_button_top_margin;
}

/*
 * Holds the view ids that WebViewBindingImpl maps to its binding slots.
 */
package dorberel.common;

public final class ViewIds {
  public static final int progressBar = 2131362151;

  public static final int divider = 2131362152;

  public static final int webView = 2131362335;
}

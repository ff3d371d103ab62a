/*
 * Holds the layout id that DataBinderMapperImpl maps to WebViewBindingImpl.
 */
package dorberel.common;

public final class LayoutIds {
  public static final int activityWebview = 2131558449;
}

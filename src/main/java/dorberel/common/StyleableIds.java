/*
 * Holds a one-entry attribute array and typefaceIndex, which indexes into it.
 */
package dorberel.common;

public final class StyleableIds {
  public static final int typefaceIndex = 0;

  public static final int[] styleableAttrs = new int[] {
    2130968981
  };
}

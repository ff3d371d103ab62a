/*
 * Holds a single integer constant for the labelString string entry.
 */
package dorberel.common;

public final class StringIds {
  public static final int labelString = 2131886117;
}

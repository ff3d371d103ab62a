/*
 * Exposes one fixed integer resource id, set once at class initialization.
 */
package kudo.mex.app;

public final class ResourceIds {
  
  public static final int resourceId;

  static {
    resourceId = 2131362006;
  }
}

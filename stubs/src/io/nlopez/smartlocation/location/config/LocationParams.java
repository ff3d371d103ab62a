/* Stand-in for the SmartLocation library (not served here): the location request settings the app names. */
package io.nlopez.smartlocation.location.config;

public final class LocationParams {
  public static final LocationParams NAVIGATION = new LocationParams(true);
  public static final LocationParams BEST_EFFORT = new LocationParams(false);

  private final boolean accurate;

  private LocationParams(boolean accurate) {
    this.accurate = accurate;
  }

  public boolean isAccurate() {
    return accurate;
  }
}

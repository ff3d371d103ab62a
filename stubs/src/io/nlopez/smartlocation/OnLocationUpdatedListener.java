/* Stand-in for the SmartLocation library (not served here): the listener the app passes. */
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
  void onLocationUpdated(Location location);
}

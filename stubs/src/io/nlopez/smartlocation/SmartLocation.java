/*
 * Stand-in for the SmartLocation library (not served here): the members the app calls, on Android's
 * LocationManager. A one-fix request answers with the last known fix of the best enabled provider, or
 * with the next update that provider reports.
 */
package io.nlopez.smartlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import io.nlopez.smartlocation.location.config.LocationParams;

public class SmartLocation {
  private final Context context;

  private SmartLocation(Context context) {
    this.context = context;
  }

  public static SmartLocation with(Context context) {
    return new SmartLocation(context.getApplicationContext());
  }

  public LocationControl location() {
    return new LocationControl(context);
  }

  public static class LocationControl {
    private final LocationManager manager;
    private LocationParams params = LocationParams.BEST_EFFORT;
    private boolean oneFix;

    LocationControl(Context context) {
      manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public LocationControl config(LocationParams params) {
      this.params = params;
      return this;
    }

    public LocationControl oneFix() {
      oneFix = true;
      return this;
    }

    @SuppressLint("MissingPermission")
    public void start(final OnLocationUpdatedListener listener) {
      String provider = params.isAccurate() && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
          ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
      Location last = manager.getLastKnownLocation(provider);
      if (last != null && oneFix) {
        listener.onLocationUpdated(last);
        return;
      }
      // Whatever the params, this stub asks for updates with no minimum time or distance, while
      // the library's LocationParams also carry an interval and a distance for the request.
      manager.requestLocationUpdates(provider, 0L, 0f, new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
          if (oneFix) {
            manager.removeUpdates(this);
          }
          listener.onLocationUpdated(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}
      }, Looper.getMainLooper());
    }
  }
}

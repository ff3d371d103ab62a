package com.journeyapps.barcodescanner.camera;

import android.hardware.Camera;

/** For tests: the device camera a scanner view opened, whose preview frames Robolectric's camera can deliver. */
public final class CameraAccess {
  private CameraAccess() {}

  public static Camera camera(CameraInstance instance) {
    return instance.getCameraManager().getCamera();
  }
}

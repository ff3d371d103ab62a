// Stand-in for Fotoapparat's CameraConfiguration (io.fotoapparat.configuration), which is not served.
package io.fotoapparat.configuration;

public class CameraConfiguration {
  public static CameraConfiguration standard() {
    return new CameraConfiguration();
  }
}

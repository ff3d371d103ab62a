// Stand-in for Fotoapparat's CameraException (io.fotoapparat.exception.camera), which is not served.
package io.fotoapparat.exception.camera;

public class CameraException extends RuntimeException {
  public CameraException(String message) {
    super(message);
  }
}

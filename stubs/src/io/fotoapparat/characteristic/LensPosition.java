// Stand-in for Fotoapparat's LensPosition (io.fotoapparat.characteristic), which is not served.
package io.fotoapparat.characteristic;

public enum LensPosition {
  BACK,
  FRONT
}

// Stand-in for Fotoapparat's ScaleType (io.fotoapparat.parameter), which is not served.
package io.fotoapparat.parameter;

public enum ScaleType {
  CenterCrop,
  CenterInside
}

// Stand-in for Fotoapparat's builder (io.fotoapparat), which is not served: the members the app calls.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.CameraView;

public class FotoapparatBuilder {
  private CameraView view;
  private ScaleType scaleType = ScaleType.CenterCrop;
  private CameraErrorListener errorListener;

  /**
   * The stub ignores the context, while the library's builder uses it to reach the camera.
   */
  FotoapparatBuilder(Context context) {
  }

  public FotoapparatBuilder into(CameraView renderer) {
    view = renderer;
    return this;
  }

  public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
    this.scaleType = scaleType;
    return this;
  }

  public FotoapparatBuilder cameraErrorCallback(CameraErrorListener callback) {
    errorListener = callback;
    return this;
  }

  public Fotoapparat build() {
    return new Fotoapparat(view, scaleType, errorListener);
  }
}

// Stand-in for Fotoapparat (io.fotoapparat), which is not served: the members the app calls. Its camera is no
// device: a picture is a plain image generated at the size of the preview view, in a colour per lens.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public class Fotoapparat {
  private final CameraView view;
  private final ScaleType scaleType;
  private final CameraErrorListener errorListener;
  private LensPosition lens = LensPosition.BACK;
  private boolean started;

  Fotoapparat(CameraView view, ScaleType scaleType, CameraErrorListener errorListener) {
    this.view = view;
    this.scaleType = scaleType;
    this.errorListener = errorListener;
  }

  public static FotoapparatBuilder with(Context context) {
    return new FotoapparatBuilder(context);
  }

  public void start() {
    if (view == null) {
      if (errorListener != null) errorListener.onError(new CameraException("No view to render the preview into"));
      return;
    }
    started = true;
    view.showPreview(lens, scaleType);
  }

  public void stop() {
    started = false;
    if (view != null) view.showPreview(null, scaleType);
  }

  public void switchTo(Function1<? super Iterable<? extends LensPosition>, LensPosition> lensPosition,
      CameraConfiguration cameraConfiguration) {
    LensPosition selected = lensPosition.invoke(Arrays.asList(LensPosition.values()));
    if (selected == null) {
      if (errorListener != null) errorListener.onError(new CameraException("No camera for the selected lens"));
      return;
    }
    lens = selected;
    if (started) view.showPreview(lens, scaleType);
  }

  /** The picture of the current lens, at the preview's size; none while the camera is stopped. */
  public PhotoResult takePicture() {
    if (!started) return new PhotoResult(false, 0, 0, lens);
    int width = view.getWidth() > 0 ? view.getWidth() : 640;
    int height = view.getHeight() > 0 ? view.getHeight() : 480;
    return new PhotoResult(true, width, height, lens);
  }
}

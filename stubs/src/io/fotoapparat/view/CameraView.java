// Stand-in for Fotoapparat's CameraView (io.fotoapparat.view), which is not served: it shows the running lens as a
// plain colour, and nothing while the camera is stopped.
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.parameter.ScaleType;

public class CameraView extends FrameLayout {
  public CameraView(Context context) {
    super(context);
  }

  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void showPreview(LensPosition lens, ScaleType scaleType) {
    setBackgroundColor(lens == null ? Color.BLACK
        : lens == LensPosition.FRONT ? Color.rgb(0x3a, 0x6e, 0xa5) : Color.rgb(0x5b, 0x8c, 0x3e));
  }
}

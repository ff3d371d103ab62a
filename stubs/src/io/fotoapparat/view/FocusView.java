// Stand-in for Fotoapparat's FocusView (io.fotoapparat.view), which is not served.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FocusView extends FrameLayout {
  public FocusView(Context context) {
    super(context);
  }

  public FocusView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

/*
 * Holds the single FrameLayout of a frame layout as a public final field set once by the
 * constructor.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for a single frame
 */
public abstract class FrameBaseBinding extends ViewDataBinding {
  // views
  public final android.widget.FrameLayout container;

  protected FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}

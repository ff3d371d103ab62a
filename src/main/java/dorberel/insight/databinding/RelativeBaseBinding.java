package dorberel.insight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for a relative layout with an image and a title
 */
public abstract class RelativeBaseBinding extends ViewDataBinding {
  // views
  public final android.widget.RelativeLayout rootLayout;

  /**
   * In RelativeBinding, rootLayout is the layout's root view itself, taken from slot 0 of the
   * bindings array.
   */
  protected RelativeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView imageView, android.widget.RelativeLayout rootLayout, android.widget.TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}

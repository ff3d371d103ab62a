/*
 * Holds the four views of a layout with two buttons, an image and a list as public final fields. A
 * subclass resolves the views and passes them in, and the constructor stores each one under its
 * own name.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for a list, an image and two buttons
 */
public abstract class ButtonPairBaseBinding extends ViewDataBinding {
  // views
  public final android.widget.Button primaryButton;
  public final android.widget.Button secondaryButton;
  public final android.widget.ImageView imageView;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ButtonPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button primaryButton, android.widget.Button secondaryButton, android.widget.ImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}

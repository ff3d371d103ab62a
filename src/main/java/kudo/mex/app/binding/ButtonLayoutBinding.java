/*
 * Abstract binding holder for a layout with a button inside a RelativeLayout; the constructor
 * hands the binding component, root view and field count to ViewDataBinding and keeps the button
 * and layout as final public fields.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoTextView;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final KudoButton button;

  @NonNull
  public final RelativeLayout rootLayout;

  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KudoButton button, RelativeLayout rootLayout, KudoTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
  }
}

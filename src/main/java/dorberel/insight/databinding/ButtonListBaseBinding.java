/*
 * Exposes the two views of a layout that pairs a list with an action button as public final
 * fields, so callers reach actionButton and recyclerView directly once a concrete binding's
 * constructor has supplied them.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for a list and an action button
 */
public abstract class ButtonListBaseBinding extends ViewDataBinding {
  // views
  public final android.widget.Button actionButton;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ButtonListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button actionButton, androidx.recyclerview.widget.RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }
}

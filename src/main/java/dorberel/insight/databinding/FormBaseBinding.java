/*
 * Holds three form views and the container layouts as public final fields. The constructor
 * receives eight views but stores only inputField, contentLayout, toolbar and relativeLayout. The
 * header image, progress bar, list and title view passed in are not kept by this class.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for a form with a text input, a list and a progress indicator
 */
public abstract class FormBaseBinding extends ViewDataBinding {
  // views
  public final com.google.android.material.textfield.TextInputEditText inputField;
  public final android.widget.LinearLayout contentLayout;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final android.widget.RelativeLayout relativeLayout;

  protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView headerButton, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.textfield.TextInputEditText inputField, android.widget.LinearLayout contentLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleView, android.widget.RelativeLayout relativeLayout
  ) {
    // The component, root and local field count go to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.relativeLayout = relativeLayout;
  }
}

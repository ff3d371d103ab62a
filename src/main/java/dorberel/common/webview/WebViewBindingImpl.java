/*
 * Binds the web view layout. The public constructor locates the root and the three id-bearing
 * views and passes them up to WebViewBindingBase. The layout has no variables or expressions, so
 * the dirty flags only record whether one rebind pass is still pending.
 */
package dorberel.common.webview;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBindingImpl extends WebViewBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Each view id maps to its slot in the bindings array. Slot 0 is the root, so mapBindings is
    // asked for 4 slots.
    viewsWithIds.put(dorberel.common.ViewIds.webView, 1);
    viewsWithIds.put(dorberel.common.ViewIds.divider, 2);
    viewsWithIds.put(dorberel.common.ViewIds.progressBar, 3);
  }

  private final RelativeLayout root;

  /**
   * The value -1 marks everything dirty. The constructor's invalidateAll then sets it to 1, and
   * executeBindings clears it to 0.
   */
  private long dirtyFlags = -1L;

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[3]
        , (android.view.View) bindings[2]
        , (WebView) bindings[1]
        );
    this.root = (RelativeLayout) bindings[0];
    // Clears the layout tag that DataBinderMapperImpl matched, so the root no longer carries it
    // once bound.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Invalidates all binding expressions.  This will schedule a new pass of evaluation
   * through all binding expressions once this {@link WebViewBindingBase}
   * is next bound.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports any variable id as accepted while storing nothing, since the layout declares no
    // variables.
    return true;
  }

}

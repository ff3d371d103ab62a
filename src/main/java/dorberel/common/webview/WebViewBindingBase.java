/*
 * Declares the binding type for the web view layout, exposing its progress bar, divider and web
 * view as final fields. The constructor sets them once from the views that WebViewBindingImpl
 * finds.
 */
package dorberel.common.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final View divider;

  public final WebView webView;

  protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, View divider, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.divider = divider;
    this.webView = webView;
  }
}

package dorberel.common.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the child views found by mapBindings. The fields are final, so each is set once, in the
 * constructor.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {
  public final ProgressBar progressBar;

  /**
   * This is typed as a plain View, unlike webView1, which is the WebView.
   */
  public final View webView;

  public final WebView webView1;

  protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, View webView, WebView webView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
    this.webView1 = webView1;
  }
}

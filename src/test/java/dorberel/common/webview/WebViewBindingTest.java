/*
 * Inflates the web view layout through DataBindingUtil with no parent and checks that the binding
 * it returns is WebViewBindingImpl, with its web view, progress bar and divider all bound.
 */
package dorberel.common.webview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorberel.common.LayoutIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DataBindingUtil finds the web view binding through the app's merged mapper and the pinned ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewBindingTest {

  @Test
  public void webviewLayoutInflatesIntoItsBinding() {
    // A null parent with attachToRoot false builds the binding from the layout alone, with no
    // container.
    ViewDataBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(RuntimeEnvironment.getApplication()), LayoutIds.activityWebview, null, false);

    // Checking the type first makes a wrong mapper fail as an assertion instead of as a
    // ClassCastException on the cast below.
    assertTrue(binding instanceof WebViewBindingImpl);
    WebViewBindingImpl webBinding = (WebViewBindingImpl) binding;
    assertNotNull(webBinding.webView);
    assertNotNull(webBinding.progressBar);
    assertNotNull(webBinding.divider);
  }
}

/*
 * Abstract binding holder for a splash layout; the constructor forwards the root to
 * ViewDataBinding and exposes the version text view argument as infoText, the only view it keeps.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kudo.mobile.app.ui.KudoTextView;

public abstract class SplashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final KudoTextView infoText;

  protected SplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbDashboard, ImageView splashImage, KudoTextView splashTvVer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = splashTvVer;
  }
}

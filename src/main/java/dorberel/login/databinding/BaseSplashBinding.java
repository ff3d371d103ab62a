/*
 * Base binding for the splash layout that exposes no view fields and no model.
 */
package dorberel.login.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import kudo.mobile.app.ui.KudoTextView;

public abstract class BaseSplashBinding extends ViewDataBinding {
    /**
     * The icon, logo and text views are passed in but dropped after the super call.
     */
    protected BaseSplashBinding(Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView icon,
        ImageView logo,
        KudoTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

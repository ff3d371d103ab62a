/*
 * Base binding for the login screen that keeps typed references to its views and the
 * LoginViewModel slot that subclasses read when binding. The view fields are fixed in the
 * constructor, while the model is held in a mutable protected field.
 */
package dorberel.login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kudo.mobile.app.ui.KudoButton;

import dorberel.common.ui.KudoFoTextView;
import dorberel.login.feature.LoginViewModel;

/**
 * The logo and text-layout views reach the constructor but are not kept, so they have no public
 * field.
 */
public abstract class BaseLoginBinding extends ViewDataBinding {
    public final KudoButton submitButton;

    public final LinearLayout formLayout;

    public final TextInputEditText passwordInput;

    public final ProgressBar progressBar;

    public final RelativeLayout container;

    public final TextInputEditText usernameInput;

    public final ToggleButton rememberToggle;

    public final KudoFoTextView titleText;

    public final KudoFoTextView subtitleText;

    public final KudoFoTextView footerText;

    /**
     * Stays null until a subclass setter stores a model, and binding code reads it as
     * null-tolerant.
     */
    protected LoginViewModel viewModel;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * kept view; logoImage and textLayout are dropped.
     */
    protected BaseLoginBinding(Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView logoImage,
        KudoButton submitButton,
        LinearLayout formLayout,
        TextInputEditText passwordInput,
        ProgressBar progressBar,
        RelativeLayout container,
        TextInputEditText usernameInput,
        LinearLayout textLayout,
        ToggleButton rememberToggle,
        KudoFoTextView titleText,
        KudoFoTextView subtitleText,
        KudoFoTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.container = container;
        this.usernameInput = usernameInput;
        this.rememberToggle = rememberToggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}

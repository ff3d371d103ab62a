/*
 * Base binding for a small form with one button and two text inputs exposed as final fields, with
 * no model variable.
 */
package dorberel.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoClearableTextInputLayout;

public abstract class BaseSimpleFormBinding extends ViewDataBinding {
    public final KudoButton actionButton;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    /**
     * The two KudoClearableTextInputLayout labels are accepted but not stored; only the button and
     * the two inputs become fields.
     */
    protected BaseSimpleFormBinding(Object _bindingComponent,
        View _root,
        int _localFieldCount,
        KudoButton actionButton,
        TextInputEditText firstInput,
        TextInputEditText secondInput,
        KudoClearableTextInputLayout firstLabel,
        KudoClearableTextInputLayout secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}

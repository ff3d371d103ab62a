/*
 * Base binding for a form layout with four text inputs, two buttons, two containers and two
 * progress bars, exposed as final fields for callers to use directly. It declares no model
 * variable, so nothing in it is filled from data.
 */
package dorberel.login.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoClearableTextInputLayout;

/**
 * The four KudoClearableTextInputLayout labels and the outer formContainer are constructor
 * arguments only, with no matching field.
 */
public abstract class BaseLoginFormBinding extends ViewDataBinding {
    public final KudoButton primaryButton;

    public final KudoButton secondaryButton;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputEditText fourthInput;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final ProgressBar firstProgress;

    public final ProgressBar secondProgress;

    /**
     * Hands the component, root and field count to ViewDataBinding and then keeps the inputs,
     * buttons, inner containers and progress bars. It drops the four label layouts and
     * formContainer, so code needing them must look them up from the root itself.
     */
    protected BaseLoginFormBinding(Object _bindingComponent,
        View _root,
        int _localFieldCount,
        KudoButton primaryButton,
        KudoButton secondaryButton,
        TextInputEditText firstInput,
        TextInputEditText secondInput,
        TextInputEditText thirdInput,
        TextInputEditText fourthInput,
        KudoClearableTextInputLayout firstLabel,
        KudoClearableTextInputLayout secondLabel,
        LinearLayout firstContainer,
        KudoClearableTextInputLayout thirdLabel,
        LinearLayout secondContainer,
        KudoClearableTextInputLayout fourthLabel,
        ProgressBar firstProgress,
        ProgressBar secondProgress,
        LinearLayout formContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
    }
}

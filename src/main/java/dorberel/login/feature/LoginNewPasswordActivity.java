/*
 * Collects a new password for LoginFoActivity's NEW_PASSWORD_REQUIRED challenge and returns it.
 * validateAndSubmit applies three checks in order: both entries equal, at least eight characters,
 * and InputValidator's strength test. Only the first failure is reported. On success, the password
 * goes back under "NewPassParam" with RESULT_OK and the screen finishes.
 */
package dorberel.login.feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dorberel.base.view.BaseViewModel;
import dorberel.common.auth.InputValidator;
import dorberel.common.view.KudoBaseFoActivity;
import dorberel.login.LayoutRes;
import dorberel.login.StringRes;
import dorberel.login.databinding.BaseSimpleFormBinding;

public class LoginNewPasswordActivity extends KudoBaseFoActivity<BaseSimpleFormBinding, BaseViewModel> {


    private void onSubmitClicked(View view) {
        // secondInput holds the password and firstInput its repeat.
        validateAndSubmit(getBinding().secondInput.getText().toString(), getBinding().firstInput.getText().toString());
    }

    private void validateAndSubmit(String password, String repeatedPassword) {
        if (!password.equals(repeatedPassword)) {
            showToast(getString(StringRes.PASSWORD_MISMATCH));
        } else if (password.length() < 8) {
            showToast(getString(StringRes.NEW_PASSWORD_TOO_SHORT));
        } else if (!InputValidator.isValidPassword(password)) {
            showToast(getString(StringRes.PASSWORD_TOO_WEAK));
        } else {
            // The toast appears before the caller has passed the password on; the change itself
            // happens when LoginFoActivity continues the challenge.
            showToast(getString(StringRes.PASSWORD_CHANGED));
            Intent intent = new Intent();
            intent.putExtra("NewPassParam", password);
            // The only result code LoginFoActivity acts on.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getBinding().actionButton.setOnClickListener(view -> onSubmitClicked(view));
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ACTIVITY_NEW_PASSWORD;
    }
}

/*
 * Runs a two-step password reset through the Cognito user pool. The first form takes an email:
 * onSendCodeClicked validates it, and requestPasswordReset starts forgotPasswordInBackground,
 * whose getResetCode callback stores the continuation and opens a dialog. Pressing OK there swaps
 * to the second form. There, onConfirmClicked reads the code and the new password twice, and
 * confirmPasswordReset checks them before filling and resuming the stored continuation; the
 * handler's onSuccess then finishes the activity. While a request is in flight, each button is
 * hidden behind its progress view, and back navigation stops working once the second form is
 * shown.
 */
package dorberel.login.feature;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;

import dorberel.base.view.BaseViewModel;
import dorberel.common.auth.InputValidator;
import dorberel.common.auth.KeyboardUtils;
import dorberel.common.auth.UserPoolProvider;
import dorberel.common.view.KudoBaseFoActivity;
import dorberel.login.LayoutRes;
import dorberel.login.StyleIds;
import dorberel.login.StringRes;
import dorberel.login.databinding.BaseLoginFormBinding;
import dorberel.login.util.ErrorMessageMapper;

public class ForgotPasswordFoActivity extends KudoBaseFoActivity<BaseLoginFormBinding, BaseViewModel> {

    /**
     * Becomes true on the reset code dialog's OK and is never reset; onBackRequested checks it.
     */
    private boolean dialogDismissed;
    /**
     * Set in getResetCode. confirmPasswordReset uses it, and the second form that reaches it is
     * opened only from the dialog that getResetCode shows after storing it.
     */
    private ForgotPasswordContinuation forgotPasswordContinuation;

    private void requestPasswordReset(String email) {
        // Swapped back by hideSendingProgress in onFailure or getResetCode.
        showSendingProgress();
        this.userPoolProvider.getUserPool().getUser(email).forgotPasswordInBackground(new ForgotPasswordHandler() {
            @Override
            public void onFailure(Exception exc) {
                // A failure in either step lands here, so both progress views are reset.
                exc.printStackTrace();
                String message = ErrorMessageMapper.getErrorMessage(ForgotPasswordFoActivity.this, exc);
                Toast.makeText(ForgotPasswordFoActivity.this, message, Toast.LENGTH_LONG).show();
                ForgotPasswordFoActivity.this.hideSendingProgress();
                ForgotPasswordFoActivity.this.hideConfirmProgress();
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {
                // The reset stays pending until confirmPasswordReset fills this continuation and
                // calls continueTask.
                ForgotPasswordFoActivity.this.forgotPasswordContinuation = forgotPasswordContinuation;
                ForgotPasswordFoActivity.this.showCodeDialog();
                ForgotPasswordFoActivity.this.hideSendingProgress();
            }

            @Override
            public void onSuccess() {
                KeyboardUtils.hideKeyboard(ForgotPasswordFoActivity.this);
                ForgotPasswordFoActivity.this.hideConfirmProgress();
                ForgotPasswordFoActivity.this.showToast(getString(StringRes.PASSWORD_CHANGED));
                ForgotPasswordFoActivity.this.finish();
            }
        });
    }

    private void hideSendingProgress() {
        getBinding().firstProgress.setVisibility(View.INVISIBLE);
        getBinding().primaryButton.setVisibility(View.VISIBLE);
    }

    private void hideConfirmProgress() {
        getBinding().secondProgress.setVisibility(View.INVISIBLE);
        getBinding().secondaryButton.setVisibility(View.VISIBLE);
    }

    // Once the reset code dialog has been confirmed, back navigation is ignored.
    private void onBackRequested() {
        if (!this.dialogDismissed) {
            onBackPressed();
        }
    }

    private void onSendCodeClicked(View view) {
        // thirdInput holds the email on the first form.
        String email = getBinding().thirdInput.getText().toString();
        if (InputValidator.isValidEmail(email)) {
            requestPasswordReset(email);
        } else {
            showToast(getString(StringRes.INVALID_EMAIL));
        }
    }

    private void onConfirmClicked(View view) {
        // The code comes from firstInput, the new password from secondInput and its repeat from
        // fourthInput.
        String verificationCode = getBinding().firstInput.getText().toString();
        String repeatedPassword = getBinding().fourthInput.getText().toString();
        confirmPasswordReset(getBinding().secondInput.getText().toString(), repeatedPassword, verificationCode);
    }

    private void onDialogOkClicked(DialogInterface dialogInterface, int i) {
        this.dialogDismissed = true;
        showResetRequestForm(false);
        dialogInterface.dismiss();
    }

    private void showCodeDialog() {
        // Skipped while the activity is stopped; no dialog appears, and the second form is then
        // never opened for this request.
        if (!isStopped()) {
            // The dialog is not cancelable, so OK is the only way out, and OK always switches to
            // the second form.
            new AlertDialog.Builder(this, StyleIds.LOGIN_DIALOG_THEME).setMessage(getString(StringRes.RESET_CODE_SENT)).setPositiveButton(getString(StringRes.DIALOG_OK), (dialog, which) -> ForgotPasswordFoActivity.this.onDialogOkClicked(dialog, which)).setCancelable(false).show();
        }
    }

    private void showSendingProgress() {
        getBinding().firstProgress.setVisibility(View.VISIBLE);
        getBinding().primaryButton.setVisibility(View.INVISIBLE);
    }

    private void showConfirmProgress() {
        getBinding().secondProgress.setVisibility(View.VISIBLE);
        getBinding().secondaryButton.setVisibility(View.INVISIBLE);
    }

    /**
     * true shows the email form and hides the code form; false does the reverse.
     */
    private void showResetRequestForm(boolean show) {
        if (show) {
            getBinding().firstContainer.setVisibility(View.VISIBLE);
            getBinding().secondContainer.setVisibility(View.GONE);
            return;
        }
        getBinding().firstContainer.setVisibility(View.GONE);
        getBinding().secondContainer.setVisibility(View.VISIBLE);
    }

    private void confirmPasswordReset(String password, String repeatedPassword, String verificationCode) {
        // Checks run in order and only the first failing one is reported. For example, "abc" with
        // repeat "abd" shows the mismatch message without reaching the length check.
        if (!password.equals(repeatedPassword)) {
            showToast(getString(StringRes.PASSWORD_MISMATCH));
        } else if (password.length() < 8) {
            showToast(getString(StringRes.NEW_PASSWORD_TOO_SHORT));
        } else if (!InputValidator.isValidPassword(password)) {
            showToast(getString(StringRes.PASSWORD_TOO_WEAK));
        } else {
            // Hidden again by hideConfirmProgress in onSuccess or onFailure.
            showConfirmProgress();
            this.forgotPasswordContinuation.setPassword(password);
            this.forgotPasswordContinuation.setVerificationCode(verificationCode);
            this.forgotPasswordContinuation.continueTask();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every creation starts on the email step.
        showResetRequestForm(true);
        hideHomeButton();
        getBinding().primaryButton.setOnClickListener(view -> ForgotPasswordFoActivity.this.onSendCodeClicked(view));
        getBinding().secondaryButton.setOnClickListener(view -> ForgotPasswordFoActivity.this.onConfirmClicked(view));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Keys other than back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        onBackRequested();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            // The superclass result is ignored, and every item is reported as handled.
            super.onOptionsItemSelected(menuItem);
        } else {
            onBackRequested();
        }
        return true;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ACTIVITY_FORGOT_PASSWORD;
    }

    UserPoolProvider userPoolProvider;

}

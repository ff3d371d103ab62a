/*
 * Maps the sign-in flow's string resources to constants: field validation messages, labels for the
 * submit button and password toggle, success notices, and error texts for failed requests.
 */
package dorberel.login;

import kudo.mex.app.R;

/** Texts of the sign-in screens. */
public final class StringRes {
    /**
     * Validation messages for the username and password fields, with separate empty and malformed
     * cases for each.
     */
    public static final int USERNAME_EMPTY = R.string.login_username_empty;
    public static final int USERNAME_INVALID = R.string.login_username_invalid;
    public static final int PASSWORD_EMPTY = R.string.login_password_empty;
    public static final int PASSWORD_TOO_SHORT = R.string.login_password_too_short;
    /**
     * Paired labels: SUBMIT and SUBMIT_LOADING for the button's idle and busy states,
     * SHOW_PASSWORD and HIDE_PASSWORD for the two toggle states.
     */
    public static final int SUBMIT = R.string.login_submit;
    public static final int SUBMIT_LOADING = R.string.login_submit_loading;
    public static final int SHOW_PASSWORD = R.string.login_show_password;
    public static final int HIDE_PASSWORD = R.string.login_hide_password;
    public static final int INVALID_EMAIL = R.string.login_invalid_email;
    public static final int PASSWORD_MISMATCH = R.string.login_password_mismatch;
    public static final int NEW_PASSWORD_TOO_SHORT = R.string.login_new_password_too_short;
    public static final int PASSWORD_TOO_WEAK = R.string.login_password_too_weak;
    public static final int PASSWORD_CHANGED = R.string.login_password_changed;
    public static final int RESET_CODE_SENT = R.string.login_reset_code_sent;
    public static final int DIALOG_OK = R.string.login_dialog_ok;
    /**
     * Error texts, one per failure case, kept apart from the input checks above.
     */
    public static final int ERROR_WRONG_CREDENTIALS = R.string.login_error_wrong_credentials;
    public static final int ERROR_USER_NOT_FOUND = R.string.login_error_user_not_found;
    public static final int ERROR_INVALID_PASSWORD = R.string.login_error_invalid_password;
    public static final int ERROR_CODE_MISMATCH = R.string.login_error_code_mismatch;
    public static final int ERROR_CODE_EXPIRED = R.string.login_error_code_expired;
    public static final int ERROR_NO_CONNECTION = R.string.login_error_no_connection;

    private StringRes() {
    }
}

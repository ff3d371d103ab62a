/*
 * Holds the login screen's bound state (field error texts, the loading flag and the selected
 * country) and forwards profile and token requests to LoginRepository. validateCredentials checks
 * both fields in one pass, so both error messages can show at once. The clear methods reset them
 * as the user types.
 */
package dorberel.login.feature;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import app.core.common.data.vo.Resource;

import dorberel.base.view.BaseViewModel;
import dorberel.common.auth.InputValidator;
import dorberel.common.auth.StringProvider;
import dorberel.login.DrawableRes;
import dorberel.login.StringRes;
import dorberel.login.entity.ConcedoLoginResult;
import dorberel.login.entity.CountryInfo;
import dorberel.login.entity.ProfileResult;
import dorberel.login.repository.LoginRepository;

public class LoginViewModel extends BaseViewModel {

    public final ObservableField<String> usernameError = new ObservableField<>();
    public final ObservableField<String> passwordError = new ObservableField<>();
    private LoginRepository loginRepository;
    public final ObservableBoolean loading = new ObservableBoolean();
    private StringProvider errorMessages;
    public final ObservableField<CountryInfo> selectedCountry = new ObservableField<>();

    LoginViewModel(LoginRepository loginRepository, StringProvider errorMessages) {
        this.loginRepository = loginRepository;
        this.errorMessages = errorMessages;
        // Starts on the same country as the sheet's first entry and the activity's default id.
        this.selectedCountry.set(new CountryInfo("indonesia", DrawableRes.FLAG_INDONESIA, "Indonesia"));
    }

    private boolean isValidUsername(String username) {
        // A username passes if it is either a valid email or a valid phone number.
        if (InputValidator.isValidEmail(username) || InputValidator.isValidPhone(username)) {
            return true;
        }
        return false;
    }

    void clearUsernameError() {
        setUsernameError(null);
    }

    void clearPasswordError() {
        setPasswordError(null);
    }

    public LiveData<Resource<ProfileResult>> getProfile() {
        return this.loginRepository.fetchProfile();
    }

    public boolean validateCredentials(String username, String password) {
        boolean usernameValid;
        // The username check always runs and records its error before the password is examined, so
        // one call can flag both fields. For example, "" and "abc" set the empty-username and
        // short-password errors and return false.
        if (username == null || username.length() == 0) {
            setUsernameError(this.errorMessages.getString(StringRes.USERNAME_EMPTY));
            usernameValid = false;
        } else if (isValidUsername(username)) {
            usernameValid = true;
        } else {
            setUsernameError(this.errorMessages.getString(StringRes.USERNAME_INVALID));
            usernameValid = false;
        }
        if (password == null || password.length() == 0) {
            setPasswordError(this.errorMessages.getString(StringRes.PASSWORD_EMPTY));
            return false;
        } else if (password.length() < 8) {
            setPasswordError(this.errorMessages.getString(StringRes.PASSWORD_TOO_SHORT));
            return false;
        } else {
            // With an acceptable password, the result is whatever the username check found.
            return usernameValid;
        }
    }

    public LiveData<Resource<ConcedoLoginResult>> loginWithConcedo(String code) {
        return this.loginRepository.loginWithConcedo(code);
    }

    void setUsernameError(String error) {
        this.usernameError.set(error);
    }

    void setPasswordError(String error) {
        this.passwordError.set(error);
    }

    void setLoading(boolean loading) {
        this.loading.set(loading);
    }
}

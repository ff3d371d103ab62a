/*
 * Sign-in screen with two routes. The login button validates the fields in LoginViewModel and then
 * runs authenticateCognito. That method answers the Cognito handler's callbacks, sends a
 * NEW_PASSWORD_REQUIRED challenge to another screen under request code 10 and navigates home on
 * success. The second route opens a screen under request code 11 and passes its returned code to
 * exchangeConcedoToken. The resulting tokens are stored in UserPreferences, then the profile is
 * fetched and stored, and the user is sent home. A country picker sheet opens on creation, and its
 * choice sets selectedCountryId, which navigateToHome passes on.
 */
package dorberel.login.feature;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.services.cognitoidentityprovider.model.ChallengeNameType;
import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.google.android.material.textfield.TextInputEditText;

import kudo.mex.app.AnalyticsTracker;
import app.core.common.data.vo.Resource;

import dorberel.common.auth.UserPoolProvider;
import dorberel.common.prefs.UserPreferences;
import dorberel.common.view.KudoBaseFoActivity;
import dorberel.login.BindingIds;
import dorberel.login.IdRes;
import dorberel.login.LayoutRes;
import dorberel.login.StringRes;
import dorberel.login.databinding.BaseLoginBinding;
import dorberel.login.entity.ConcedoLoginResult;
import dorberel.login.entity.CountryInfo;
import dorberel.login.entity.ProfileResult;
import dorberel.login.util.ErrorMessageMapper;

public class LoginFoActivity extends KudoBaseFoActivity<BaseLoginBinding, LoginViewModel> implements View.OnClickListener, CountryBottomSheet.CountrySelectionListener {


    /**
     * Held from the NEW_PASSWORD_REQUIRED challenge until the result of request code 10 arrives.
     * It is null until that challenge comes in, and again after the activity is recreated.
     */
    private NewPasswordContinuation pendingNewPasswordContinuation;
    /**
     * Matches the view model's initial country and the sheet's first entry; replaced by
     * onCountrySelected.
     */
    private String selectedCountryId = "indonesia";

    UserPreferences userPreferences;

    AnalyticsTracker analyticsTracker;

    UserPoolProvider userPoolProvider;

    /**
     * Both callbacks clear the error, so a stale validation message disappears as soon as the user
     * types.
     */
    private class PasswordTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            LoginFoActivity.this.getViewModel().clearPasswordError();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            LoginFoActivity.this.getViewModel().clearPasswordError();
        }
    }

    private class UsernameTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            LoginFoActivity.this.getViewModel().clearUsernameError();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            LoginFoActivity.this.getViewModel().clearUsernameError();
        }
    }

    private void loadProfile() {
        // Each call observes a new LiveData from the repository, and results arrive in
        // handleProfileResult while this activity is started.
        getViewModel().getProfile().observe(this, (Resource<ProfileResult> resource) -> handleProfileResult(resource));
    }

    private void hideActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    /**
     * SUCCESS and ERROR clear loading. Any other status sets it true.
     */
    private void handleProfileResult(Resource<ProfileResult> resource) {
        switch (resource.status) {
            case SUCCESS:
                getViewModel().setLoading(false);

                // resource.data is read without a null check, so a SUCCESS must carry a profile.
                userPreferences.setCompanyName(resource.data.getCompanyName());
                userPreferences.setCountryIcon(resource.data.getCountryIcon());
                userPreferences.setCountryId(resource.data.getCountryId());
                userPreferences.setDetailName(resource.data.getName());
                userPreferences.setCompanyName(resource.data.getCompanyName());
                userPreferences.setRole(resource.data.getRole());
                // Tracked once the role is stored; the tracker drops it without the id that only a
                // token with a concedo_id claim stores.
                analyticsTracker.trackEvent("LOGIN_SCREEN", "LOGIN");
                // Home is opened with the profile's email and company name; the Cognito route
                // passes null for the company.
                navigateToHome(resource.data.getEmail(), resource.data.getCompanyName());
                return;
            case ERROR:
                getViewModel().setLoading(false);
                Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show();
                return;
            default:
                getViewModel().setLoading(true);
                return;
        }
    }

    private void handleConcedoLoginResult(Resource<ConcedoLoginResult> resource) {
        switch (resource.status) {
            case SUCCESS: {
                // Both tokens are stored before the token is decoded. The concedo_id claim is
                // optional: when it is absent, no grab id is saved and no user is identified.
                String concedoToken = resource.data.getConcedoToken();
                userPreferences.setConcedoToken(concedoToken);
                userPreferences.setRefreshToken(resource.data.getRefreshToken());
                Claim claim = new JWT(concedoToken).getClaim("concedo_id");
                if (claim != null) {
                    userPreferences.setGrabId(claim.asString());
                    analyticsTracker.identifyUser(concedoToken, claim.asString());
                }
                // loading is left unchanged here; handleProfileResult clears it when the profile
                // request ends.
                loadProfile();
                return;
            }
            case ERROR:
                getViewModel().setLoading(false);
                Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show();
                return;
            default:
                getViewModel().setLoading(true);
                return;
        }
    }

    /**
     * loading is true from the start of the attempt. Failure, the new-password challenge and
     * success set it back to false.
     */
    private void authenticateCognito(String username, String password) {
        getViewModel().setLoading(true);
        // The pool user id is the trimmed username from onClick.
        final CognitoUser cognitoUser = this.userPoolProvider.getUserPool().getUser(username);
        cognitoUser.getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onFailure(Exception exc) {
                exc.printStackTrace();
                String message = ErrorMessageMapper.getErrorMessage(LoginFoActivity.this, exc);
                Toast.makeText(LoginFoActivity.this, message, Toast.LENGTH_LONG).show();
                LoginFoActivity.this.getViewModel().setLoading(false);
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId) {
                // Supplies the password captured from onClick when the SDK asks for it, with no
                // validation data.
                authenticationContinuation.setAuthenticationDetails(new AuthenticationDetails(userId, password, null));
                authenticationContinuation.continueTask();
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation challengeContinuation) {
                // Any other challenge name gets no response, and loading is left as it is.
                if (ChallengeNameType.NEW_PASSWORD_REQUIRED.toString().equals(challengeContinuation.getChallengeName())) {
                    LoginFoActivity.this.pendingNewPasswordContinuation = (NewPasswordContinuation) challengeContinuation;
                    // onActivityResult matches request code 10 and passes the returned password to
                    // this continuation.
                    LoginFoActivity.this.navigator.openForResult2(LoginFoActivity.this, 10);
                    LoginFoActivity.this.getViewModel().setLoading(false);
                }
            }

            @Override
            public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice cognitoDevice) {
                LoginFoActivity.this.getViewModel().setLoading(false);
                // Passes the Cognito user id and no company name.
                LoginFoActivity.this.navigateToHome(cognitoUser.getUserId(), null);
            }
        });
    }

    private void exchangeConcedoToken(String code) {
        getViewModel().loginWithConcedo(code).observe(this, (Resource<ConcedoLoginResult> resource) -> handleConcedoLoginResult(resource));
    }

    public static void setFieldError(TextInputEditText textInputEditText, String error) {
        textInputEditText.setError(error);
    }

    /**
     * true sets input type 129 and labels footerText with the show-password text; false sets 145
     * and the hide-password text. onClick treats 145 as the shown state.
     */
    private void togglePasswordVisibility(boolean hide) {
        if (hide) {
            getBinding().passwordInput.setInputType(129);
            getBinding().footerText.setText(getString(StringRes.SHOW_PASSWORD));
            return;
        }
        getBinding().passwordInput.setInputType(145);
        getBinding().footerText.setText(getString(StringRes.HIDE_PASSWORD));
    }

    private void showCountryPicker() {
        // This activity is the listener, so the choice arrives in onCountrySelected.
        CountryBottomSheet.newInstance(this).show(getSupportFragmentManager(), "country_bottomsheet");
    }

    void setupListeners() {
        getBinding().usernameInput.addTextChangedListener(new UsernameTextWatcher());
        getBinding().passwordInput.addTextChangedListener(new PasswordTextWatcher());
        // The toggle starts from the production-server preference, and onClick writes the toggle
        // state back on each click.
        setRememberMe(this.userPreferences.isUsingProductionServer());
    }

    public void navigateToHome(String userId, String companyName) {
        // The selected country id is passed along, and this screen is finished, so back navigation
        // from home does not return to it.
        this.navigator.openSupportEmail(this, userId, this.selectedCountryId, companyName);
        finish();
    }

    public void setRememberMe(boolean checked) {
        getBinding().rememberToggle.setChecked(checked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 10) {
            if (requestCode == 11) {
                // Request 11 expects the code under "concedo_result".
                exchangeConcedoToken(intent.getStringExtra("concedo_result"));
            }
            return;
        }
        // Request 10 carries the password LoginNewPasswordActivity put under "NewPassParam".
        // Without the challenge's continuation (lost when the activity was recreated) the result
        // is dropped and the user signs in again.
        if (this.pendingNewPasswordContinuation == null) {
            return;
        }
        this.pendingNewPasswordContinuation.setPassword(intent.getStringExtra("NewPassParam"));
        this.pendingNewPasswordContinuation.continueTask();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes.LOGIN_BUTTON) {
            // Both fields are trimmed, so leading or trailing spaces never reach validation or
            // Cognito.
            String username = getBinding().usernameInput.getText().toString().trim();
            String password = getBinding().passwordInput.getText().toString().trim();
            // validateCredentials sets the error messages on the view model itself; false means no
            // sign-in is attempted.
            if (getViewModel().validateCredentials(username, password)) {
                authenticateCognito(username, password);
            }
        } else if (id == IdRes.REMEMBER_TOGGLE) {
            this.userPreferences.setUsingProductionServer(getBinding().rememberToggle.isChecked());
        } else if (id == IdRes.FORGOT_PASSWORD) {
            this.navigator.openLogin(this);
        } else if (id == IdRes.PASSWORD_TOGGLE) {
            boolean hide = true;
            // 145 is the shown state set by togglePasswordVisibility, so hide is true only when
            // the password is currently visible.
            if (getBinding().passwordInput.getInputType() != 145) {
                hide = false;
            }
            togglePasswordVisibility(hide);
        } else if (id == IdRes.COUNTRY_PICKER) {
            showCountryPicker();
        } else if (id == IdRes.CONCEDO_LOGIN) {
            // The result comes back under request code 11 in onActivityResult.
            this.navigator.openForResult(this, 11);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before content is set, so this runs before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        hideActionBar();
        super.onCreate(bundle);
        // All these views share onClick, which dispatches by view id.
        getBinding().rememberToggle.setOnClickListener(this);
        getBinding().submitButton.setOnClickListener(this);
        getBinding().titleText.setOnClickListener(this);
        getBinding().footerText.setOnClickListener(this);
        getBinding().formLayout.setOnClickListener(this);
        getBinding().subtitleText.setOnClickListener(this);
        setupListeners();
        // The sheet opens on every onCreate, so it appears over the form from the start.
        showCountryPicker();
    }

    @Override
    public void onCountrySelected(CountryInfo countryInfo) {
        // Updates the bound view model field and the id that navigateToHome uses, and stores the
        // id in preferences.
        getViewModel().selectedCountry.set(countryInfo);
        String id = countryInfo.getId();
        this.selectedCountryId = id;
        this.userPreferences.setCountry(id);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ACTIVITY_LOGIN;
    }

    @Override
    public int getVariableId() {
        return BindingIds.VIEW_MODEL;
    }
}

/*
 * Shows the signed-in user's profile and handles logout. On activity creation it either builds a
 * User from cached session data, when a token is held, or observes the view model's profile
 * LiveData, whose success result is copied into AppPreferences and bound to the layout. The logout
 * button opens a confirmation dialog. Confirming shows a progress indicator and, one second later,
 * clears stored preferences and tokens, signs the current user out of the user pool and restarts
 * navigation in a fresh task. The four dependency fields must be set through
 * AccountFragmentInjector before onActivityCreated runs.
 */
package kudo.mex.app.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import kudo.mex.app.BuildConfig;
import kudo.mex.app.R;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.binding.ProfileBindingBase;

import dorberel.base.fragment.ArgumentsFragmentFactory;
import dorberel.base.view.ExtrasReceiver;
import dorberel.common.auth.UserPoolProvider;
import dorberel.common.entity.User;
import dorberel.common.prefs.UserPreferences;
import dorberel.common.view.BaseFoFragment;
import dorberel.common.view.Navigator;

import app.core.common.data.vo.Resource;

public class AccountFragment extends BaseFoFragment<ProfileBindingBase, AccountViewModel> implements ExtrasReceiver {

    /**
     * Supplies the user pool whose current user is signed out on logout. It is set by
     * AccountFragmentInjector, like the other three fields.
     */
    UserPoolProvider sessionHelper;
    Navigator navigator2;
    AppPreferences preferences;
    UserPreferences session;

    /**
     * Email passed in the "email_extra" argument, or null if none was received. It is both the
     * profile lookup key and the email on the locally built User.
     */
    private String email;

    /**
     * Positive-button handler of the logout dialog. The no-argument Handler binds to the calling
     * thread's looper, the UI thread for a dialog click, so logout runs there 1000 ms later with
     * the progress indicator showing for that second.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int witch) {
        showLoading(true);
        new Handler().postDelayed(this::logout, 1000);
    }

    /**
     * Local preferences and both tokens are wiped before the pool sign-out. FLAG_ACTIVITY_NEW_TASK
     * with FLAG_ACTIVITY_CLEAR_TASK drops the existing back stack so Back cannot return here, and
     * finish() closes the hosting activity.
     */
    private void logout() {
        showLoading(false);
        preferences.clear();
        session.clearConcedoToken();
        session.clearRefreshToken();
        sessionHelper.getUserPool().getCurrentUser().signOut();
        navigator2.openCategory(getActivity(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().finish();
    }

    /**
     * Passing true hides the button with INVISIBLE, so it keeps its layout space, and shows the
     * progress. Passing false shows the button and removes the progress with GONE.
     */
    private void showLoading(boolean show) {
        getBinding().logoutButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        getBinding().logoutProgress.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The stored location country picks the repository and the email is the key. The fragment is
     * the lifecycle owner, so the observer is removed when the fragment is destroyed.
     */
    private void fetchUser() {
        getViewModel().getUser(preferences.getLocationCountry(), email)
                .observe(this, this::handleUserState);
    }

    private void setupLogoutButton() {
        getBinding().logoutButton.setOnClickListener(this::showLogoutDialog);
    }

    /**
     * A null resource, or a SUCCESS without data, is ignored. Any status other than SUCCESS or
     * ERROR counts as loading and shows the account spinner.
     */
    private void handleUserState(Resource<User> userResource) {
        if (userResource == null) {
            return;
        }
        switch (userResource.status) {
            case SUCCESS:
                if (userResource.data == null) {
                    return;
                }
                // Copies the profile ids and name into AppPreferences before binding; logout's
                // preferences.clear() wipes them again.
                preferences.setCountryId(userResource.data.getCountryId());
                preferences.setUserId(userResource.data.getUserId());
                preferences.setUserName(userResource.data.getName());
                preferences.setUserGroupId(userResource.data.getUserGroupId());
                preferences.setParentId(userResource.data.getParentId());
                getBinding().accountProgress.setVisibility(View.GONE);
                getBinding().setUser(userResource.data);
                break;
            case ERROR:
                getBinding().accountProgress.setVisibility(View.GONE);
                showAlert(getActivity(),getString(R.string.caution),userResource.message);
                break;
            default:
                getBinding().accountProgress.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void showLogoutDialog(View v) {
        new AlertDialog.Builder(getContext(), R.style.AppTheme_Kudo_Dialog_Alert_Confirmation)
                .setMessage(getString(R.string.logout_confirmation))
                .setNegativeButton(getString(R.string.cancel), (dialog, witch) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.logout), this::onLogoutConfirmed)
                .setCancelable(true).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    public void receiveExtras(Bundle args) {
        // Only a non-null extra overwrites email, so a missing key keeps any earlier value.
        if (args.getString("email_extra") != null) {
            email = args.getString("email_extra");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // With a stored token the header is filled from session data alone and no profile request
        // or preference update happens; otherwise the profile is fetched and the spinner follows
        // its status.
        if (session.hasConcedoToken()) {
            User user = new User();
            user.setCompanyName(session.getCompanyName());
            user.setEmail(email);
            user.setName(session.getDetailName());
            user.setCountryIcon(session.getCountryIcon());
            getBinding().accountProgress.setVisibility(View.GONE);
            getBinding().setUser(user);
        } else {
            fetchUser();
        }
        setupLogoutButton();
        // Shows the version label, a space and BuildConfig.VERSION_NAME.
        getBinding().versionText.setText(getString(R.string.version) + " " + BuildConfig.VERSION_NAME);
    }

    /**
     * Writes the email under the same "email_extra" key that receiveExtras reads.
     */
    public static class Builder extends ArgumentsFragmentFactory<AccountFragment> {
        public Builder setEmail(String email) {
            getArguments().putString("email_extra", email);
            return this;
        }
    }
}

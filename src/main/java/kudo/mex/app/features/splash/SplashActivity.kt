/*
 * Shows the app version, waits 3 seconds, runs an update check and then decides where to send the
 * user. If no update is needed or the user declines one, reroute checks the view model's login
 * state. A logged-in user goes to the main page unless the session has timed out, in which case an
 * alert clears the stored preferences and tokens and then opens the login page. Otherwise a
 * background user-pool session fetch for the stored email chooses between the main page and the
 * login page. Every delayed step is posted on splashHandler, which onDestroy clears.
 */
package kudo.mex.app.features.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import kudo.mex.app.AnalyticsTracker
import javax.inject.Inject
import kudo.mex.app.BuildConfig
import kudo.mex.app.R
import kudo.mex.app.base.AppPreferences
import kudo.mex.app.base.KudoBaseActivity
import kudo.mex.app.binding.SplashLayoutBinding
import kudo.mex.app.device.AppLogger
import kudo.mex.app.update.UpdateChecker
import kudo.mex.app.update.UpdateListener
import dorberel.common.auth.UserPoolProvider
import dorberel.common.prefs.UserPreferences
import dorberel.common.view.Navigator

class SplashActivity : KudoBaseActivity<SplashLayoutBinding, SplashViewModel>() {

    @Inject lateinit var mUserPoolFactory: UserPoolProvider
    @Inject lateinit var mRouter: Navigator
    @Inject lateinit var mUserPref: UserPreferences
    @Inject lateinit var mSharedPref: AppPreferences
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    /**
     * All delayed work goes through this one handler, so a single removeCallbacksAndMessages call
     * in onDestroy cancels every pending step.
     */
    private val splashHandler = Handler()

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getViewModelId(): Int = -1

    override fun setupToolbar() {}

    private fun authenticateUser() {
        val userPool = mUserPoolFactory.getUserPool()
        val mail = mSharedPref.getUserEmail()
        // The user is looked up by the email saved in AppPreferences.
        val user = userPool.getUser(mail)
        // The callbacks below run on the SDK's schedule, and each navigation path ends in finish.
        user.getSessionInBackground(object : AuthenticationHandler {

            override fun onSuccess(session: CognitoUserSession?, device: CognitoDevice?) {
                AppLogger.log("onSuccess")
                // A valid session opens the main page after 500 ms.
                splashHandler.postDelayed({
                    goToMainPage()
                }, 500)
            }

            override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation?, userId: String?) {
                AppLogger.log("getAuthenticationDetails")
                // When the pool asks for credentials there is no usable stored session, so the app
                // preferences are wiped before the login page opens.
                mSharedPref.clear()
                splashHandler.postDelayed({
                    goToLoginPage()
                }, 500)
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                AppLogger.log("getMFACode")
            }

            override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                AppLogger.log("authenticationChallenge")
            }

            override fun onFailure(e: Exception?) {
                AppLogger.log("onFailure " + e?.message)
                // On failure the login page opens at once, with no delay.
                goToLoginPage()
            }
        })
    }

    /**
     * Check the session timeout if the user is already logged in,
     * otherwise authenticate the user against the user pool
     */
    private fun reroute() {
        if (viewModel.isLoggedIn()) {
           handleSessionTimeout()
        } else authenticateUser()
    }

    /**
     * Handle if the user's token has expired or not
     */
    private fun handleSessionTimeout() {
        val timedOut = viewModel.isSessionTimedOut()
        if (timedOut) {
            val caution = resources.getString(R.string.caution)
            val sessionTimeout = resources.getString(R.string.session_timeout)
            // The preferences and both tokens are cleared only when the user taps OK, and
            // navigation happens only after that.
            showAlertDialog(caution, sessionTimeout) {
                mSharedPref.clear()
                mUserPref.clearConcedoToken()
                mUserPref.clearRefreshToken()
                goToLoginPage()
            }
        } else goToMainPage()
    }

    private fun checkUpdateStatus() {
        val updateChecker = UpdateChecker(this, supportFragmentManager)
        // Both listener outcomes lead to the same reroute, so a declined update does not block
        // entry.
        updateChecker.checkForUpdate(object : UpdateListener{
            override fun onUpdateNotNeeded() {
                reroute()
            }

            override fun onUpdateDeclined() {
                reroute()
            }
        })
    }


    private fun goToLoginPage() {
        // NEW_TASK combined with CLEAR_TASK makes the login screen the root of a fresh task,
        // removing the splash and anything below it.
        mRouter.openCategory(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
    }

    private fun goToMainPage() {
        // Passes the stored email, the location country and the company name to
        // mRouter.openSupportEmail.
        mRouter.openSupportEmail(
            this,
            mSharedPref.getUserEmail(),
            mSharedPref.getLocationCountry(),
            mUserPref.getCompanyName()
        )
        finish()
    }

    private fun showAlertDialog(title: String, message: String, onConfirm: () -> Unit) {
        // When the activity state is already saved, no dialog is shown, onConfirm never runs and
        // the splash stays on screen.
        if (!isStateSaved) {
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.btn_ok)) { dialog, _ ->
                    dialog.dismiss()
                    onConfirm.invoke()
                }
                .show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Shows the version label followed by BuildConfig.VERSION_NAME.
        binding.infoText.text = "${resources.getString(R.string.version)} ${BuildConfig.VERSION_NAME}"

        // The update check starts only after this 3000 ms delay.
        splashHandler.postDelayed({
            checkUpdateStatus()
        }, 3000)

    }

    override fun onDestroy() {
        // A splash closed early (back, rotation) neither checks for updates nor navigates later.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}

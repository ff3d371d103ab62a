/*
 * Runs the password sign-in screens end to end under Robolectric against the stub backend,
 * starting each flow from the splash as the app would. ConcedoLoginTest shares the static helpers
 * fromAppStart, until, assertMainScreen and startedForResult. One opens sign-in, one pumps the
 * main looper while other threads answer, and two read what the sign-in screen started. Most tests
 * pick a country on the sheet shown at start, submit credentials, and check the toast, dialog or
 * screen that follows. setUp calls Screens.backend before any activity is built, so the app's
 * backend setting points at the running stub.
 */
package dorberel.login;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import dorberel.common.prefs.UserPreferences;
import dorberel.login.databinding.BaseLoginBinding;
import dorberel.login.databinding.BaseLoginFormBinding;
import dorberel.login.databinding.BaseSimpleFormBinding;
import dorberel.login.feature.CountryBottomSheet;
import dorberel.login.feature.ForgotPasswordFoActivity;
import dorberel.login.feature.LoginFoActivity;
import dorberel.login.feature.LoginNewPasswordActivity;
import dorberel.login.feature.LoginViewModel;
import kudo.mex.app.Screens;
import kudo.mex.app.account.AccountFragment;
import kudo.mex.app.binding.MenuItemBindingBase;
import kudo.mex.app.dashboard.DashboardFragment;
import kudo.mex.app.features.main.MainActivity;
import kudo.mex.app.features.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screens from the app's start (splash without a session), on the Cognito stand-in (stubs/users.json). */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    private android.app.Application app;
    private UserPreferences preferences;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        preferences = new UserPreferences(app);
        Screens.backend();
    }

    /** The app's start: the splash finds no session and opens sign-in. */
    static LoginFoActivity fromAppStart() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash opens sign-in only after a delay, so each round advances the looper clock a
        // full second until something has been started.
        until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The for-result queue is drained as well, so nothing from the splash's start is left
        // queued for later peeks.
        shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(LoginFoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginFoActivity.class, next).setup().get();
    }

    /** Runs the main looper, its clock in step, until the condition holds (the sign-in service and HTTP answer on other threads). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Gives up after at most 500 rounds, each a 20 ms real sleep plus 20 ms of looper time,
        // roughly ten seconds of each.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more, so a timeout fails the test with "timed out" instead
        // of returning quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The main screen that sign-in opened, with the email, country and company it was given. */
    static Intent assertMainScreen(Activity login, String email, String country, String company) throws Exception {
        // Sign-in completes on another thread, so this waits until the screen has started
        // something before taking it.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(email, main.getStringExtra("email_extra"));
        assertEquals(country, main.getStringExtra("country_extra"));
        assertEquals(company, main.getStringExtra("company_extra"));
        // The sign-in screen must finish itself once it hands over to the main screen.
        assertTrue(login.isFinishing());
        return main;
    }

    /** The screen the activity started for a result (Robolectric lists it among all started ones too). */
    static ShadowActivity.IntentForResult startedForResult(Activity activity) throws Exception {
        // A start for result also lands in the plain started list. That copy is drained first, or
        // assertMainScreen's peek would find this screen instead of the main one.
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private LoginFoActivity startLogin(String country) throws Exception {
        LoginFoActivity login = fromAppStart();
        pickCountry(login, country);
        return login;
    }

    /** Picks a row of the country sheet that is showing and presses done. */
    private void pickCountry(LoginFoActivity login, String title) {
        // Runs pending work so the country sheet shown at start is attached before it is looked up
        // by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CountryBottomSheet sheet = (CountryBottomSheet) login.getSupportFragmentManager().findFragmentByTag("country_bottomsheet");
        assertTrue(sheet.getDialog().isShowing());
        RecyclerView list = sheet.getView().findViewById(IdRes.COUNTRY_LIST);
        // The list gets an explicit 480 by 2000 pixel measure and layout so the RecyclerView
        // creates its rows. Unmeasured, getChildCount would be zero and no row could be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        // All six rows must fit in that height, or a country below them could not be found.
        assertEquals(6, list.getChildCount());
        // There is no break, so every row whose name matches is clicked. An unknown title clicks
        // none, and the check at the end then fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(IdRes.COUNTRY_NAME)).getText().toString().equals(title)) {
                row.performClick();
            }
        }
        sheet.getView().findViewById(IdRes.DONE_BUTTON).performClick();
        // Lets the done click's work run before the view model's selected country is compared with
        // the title.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(title, login.getViewModel().selectedCountry.get().getTitle());
    }

    private void signIn(LoginFoActivity login, String username, String password) {
        BaseLoginBinding binding = login.getBinding();
        binding.usernameInput.setText(username);
        binding.passwordInput.setText(password);
        binding.submitButton.performClick();
    }

    @Test
    public void countrySheetOpensOnStartAndSignInOpensTheMainScreen() throws Exception {
        LoginFoActivity login = startLogin("Indonesia");
        // The preference holds the lowercase key for the picked title, written once done is
        // pressed.
        assertEquals("indonesia", preferences.getCountry());
        signIn(login, "sari@kudo.co.id", "Kudo@2026");
        assertMainScreen(login, "sari@kudo.co.id", "indonesia", null);
    }

    @Test
    public void aSingaporeSignInFindsItsProfileByEmailAndShowsTilesWithPictures() throws Exception {
        LoginFoActivity login = startLogin("Singapore");
        signIn(login, "lim@kudo.sg", "Lion$2026");
        // Picking Singapore still starts the main screen with the country extra global.
        Intent intent = assertMainScreen(login, "lim@kudo.sg", "global", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The main screen's fragments are expected in this order: dashboard first, account second.
        DashboardFragment home = (DashboardFragment) main.getSupportFragmentManager().getFragments().get(0);
        AccountFragment account = (AccountFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView tiles = home.getBinding().recyclerView;
        // Tiles and their pictures load asynchronously, so this waits for exactly two rows that
        // each already hold an icon drawable.
        until(() -> tiles.getChildCount() == 2 && IntStream.range(0, 2).allMatch(i ->
                ((MenuItemBindingBase) DataBindingUtil.getBinding(tiles.getChildAt(i))).icon.getDrawable() != null));
        assertEquals("Lim Wei Ming", home.getBinding().nameText.getText().toString());
        assertEquals("Lion Retail", home.getBinding().companyNameText.getText().toString());
        assertEquals("Lim Wei Ming", account.getBinding().nameText.getText().toString());
        assertEquals("Lion Retail", account.getBinding().companyNameText.getText().toString());
    }

    @Test
    public void aVietnamSignInWhoseMenuRequestFailsShowsTheErrorInsteadOfTiles() throws Exception {
        LoginFoActivity login = startLogin("Vietnam");
        signIn(login, "an@kudo.vn", "Pho#2026a");
        Intent intent = assertMainScreen(login, "an@kudo.vn", "vietnam", null);
        // The stub's data is live and shared by every test in the run, so removing menus makes the
        // menu request fail from here on.
        JsonObject appData = Screens.backend().data.getAsJsonObject("app");
        JsonElement menus = appData.remove("menus");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // The failure appears as a dialog once the request returns, hence the wait.
            until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Caution", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals(0, ((DashboardFragment) main.getSupportFragmentManager().getFragments().get(0)).getBinding().recyclerView.getChildCount());
        } finally {
            // Restores the menus entry so later tests on the same stub still get their tiles.
            appData.add("menus", menus);
        }
    }

    @Test
    public void theCountryPicksThePoolAndAWrongPasswordShowsTheMappedError() throws Exception {
        LoginFoActivity login = startLogin("Singapore");
        // This user expects the user-not-found toast under Singapore but only the
        // wrong-credentials toast under Indonesia, which shows the country choosing the pool.
        signIn(login, "sari@kudo.co.id", "Kudo@2026");
        until(() -> app.getString(StringRes.ERROR_USER_NOT_FOUND).equals(ShadowToast.getTextOfLatestToast()));
        // Clicking the form layout reopens the country sheet, which pickCountry requires to be
        // showing.
        login.getBinding().formLayout.performClick();
        pickCountry(login, "Indonesia");
        signIn(login, "sari@kudo.co.id", "Kudo@2027");
        until(() -> app.getString(StringRes.ERROR_WRONG_CREDENTIALS).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading flag must be cleared, and no screen may have been started.
        assertFalse(login.getViewModel().loading.get());
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void theCountrySheetRestoredWithARecreatedScreenReportsToIt() throws Exception {
        // Built from the intent the splash started, so the screen opens as it does from app start,
        // with its country sheet.
        ActivityController<LoginFoActivity> controller = Robolectric.buildActivity(LoginFoActivity.class, fromAppStart().getIntent()).setup();
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After recreate, the first fragment is the sheet the fragment manager restored, not one
        // the test added.
        CountryBottomSheet restored = (CountryBottomSheet) controller.get().getSupportFragmentManager().getFragments().get(0);
        // No row is clicked, so done confirms the sheet's current choice. The preference is
        // written only if the restored sheet still reports to the new screen.
        restored.getView().findViewById(IdRes.DONE_BUTTON).performClick();
        assertEquals("indonesia", preferences.getCountry());
    }

    @Test
    public void usernameAndPasswordRulesSetTheirErrors() throws Exception {
        LoginFoActivity login = startLogin("Indonesia");
        LoginViewModel model = login.getViewModel();
        // Empty input fails both checks and sets both observable error fields.
        assertFalse(model.validateCredentials("", ""));
        assertEquals(app.getString(StringRes.USERNAME_EMPTY), model.usernameError.get());
        assertEquals(app.getString(StringRes.PASSWORD_EMPTY), model.passwordError.get());
        // Pushes the observable errors through data binding into the inputs, whose error texts are
        // compared next.
        login.getBinding().executePendingBindings();
        assertEquals(app.getString(StringRes.USERNAME_EMPTY), login.getBinding().usernameInput.getError().toString());
        assertEquals(app.getString(StringRes.PASSWORD_EMPTY), login.getBinding().passwordInput.getError().toString());
        // As examples of the rules, an eleven-digit number starting with 1 is an invalid username,
        // and a fifteen-digit number starting with 08 is refused too.
        assertFalse(model.validateCredentials("12345678901", "Kudo@2026"));
        assertEquals(app.getString(StringRes.USERNAME_INVALID), model.usernameError.get());
        assertFalse(model.validateCredentials("081234567890123", "Kudo@2026"));
        // A seven-character password is refused as too short, while eight characters pass with a
        // ten-digit number or an email as username.
        assertFalse(model.validateCredentials("0812345678", "1234567"));
        assertEquals(app.getString(StringRes.PASSWORD_TOO_SHORT), model.passwordError.get());
        assertTrue(model.validateCredentials("0812345678", "12345678"));
        assertTrue(model.validateCredentials("sari@kudo.co.id", "12345678"));
    }

    @Test
    public void passwordToggleAndProductionServerToggle() throws Exception {
        LoginFoActivity login = startLogin("Indonesia");
        BaseLoginBinding binding = login.getBinding();
        // The footer text toggles the password between hidden and shown; the input type and label
        // change on each click and return after the second.
        binding.footerText.performClick();
        assertEquals(145, binding.passwordInput.getInputType());
        assertEquals(app.getString(StringRes.HIDE_PASSWORD), binding.footerText.getText().toString());
        binding.footerText.performClick();
        assertEquals(129, binding.passwordInput.getInputType());
        // The remember toggle starts checked, and unchecking it turns off the production server
        // preference.
        assertTrue(binding.rememberToggle.isChecked());
        binding.rememberToggle.performClick();
        assertFalse(preferences.isUsingProductionServer());
    }

    @Test
    public void aNewPasswordRequiredUserSetsOneAndIsSignedIn() throws Exception {
        LoginFoActivity login = startLogin("Indonesia");
        signIn(login, "budi@kudo.co.id", "Temp@1234");
        // A user who must set a new password gets a screen started for result with request code 10
        // instead of the main screen.
        ShadowActivity.IntentForResult request = startedForResult(login);
        assertEquals(10, request.requestCode);
        LoginNewPasswordActivity screen = Robolectric.buildActivity(LoginNewPasswordActivity.class, request.intent).setup().get();
        BaseSimpleFormBinding form = screen.getBinding();
        // Each row holds two passwords and the name of the string resource the refusal toast must
        // show: a mismatch, one too short and one too weak.
        String[][] refused = {{"Abc#1234", "Abc#1235", "login_password_mismatch"}, {"Ab#1", "Ab#1", "login_new_password_too_short"},
                {"abcdefgh", "abcdefgh", "login_password_too_weak"}};
        for (String[] entry : refused) {
            // The first entry goes to the second input and the second entry to the first; only the
            // mismatch row uses two different values.
            form.secondInput.setText(entry[0]);
            form.firstInput.setText(entry[1]);
            form.actionButton.performClick();
            assertEquals(app.getString(app.getResources().getIdentifier(entry[2], "string", app.getPackageName())), ShadowToast.getTextOfLatestToast());
        }
        form.secondInput.setText("Budi#2026new");
        form.firstInput.setText("Budi#2026new");
        form.actionButton.performClick();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen password comes back in the NewPassParam extra, and receiving that result lets
        // sign-in go on to the main screen.
        assertEquals("Budi#2026new", result.getStringExtra("NewPassParam"));
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertMainScreen(login, "budi@kudo.co.id", "indonesia", null);
    }

    @Test
    public void aNewPasswordResultReachingARecreatedScreenLeavesItOpen() throws Exception {
        ActivityController<LoginFoActivity> controller = Robolectric.buildActivity(LoginFoActivity.class, fromAppStart().getIntent()).setup();
        pickCountry(controller.get(), "Indonesia");
        signIn(controller.get(), "budi@kudo.co.id", "Temp@1234");
        ShadowActivity.IntentForResult request = startedForResult(controller.get());
        // The screen is recreated between the start and the result, so the result reaches a new
        // instance, which must stay open.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("NewPassParam", "Budi#2026new"));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void forgotPasswordSendsACodeAndChangesThePassword() throws Exception {
        LoginFoActivity login = startLogin("Indonesia");
        // The title text opens the forgot-password screen. Both started lists are drained, and the
        // plain one supplies its intent.
        login.getBinding().titleText.performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        shadowOf(login).getNextStartedActivityForResult();
        ForgotPasswordFoActivity screen = Robolectric.buildActivity(ForgotPasswordFoActivity.class, opened).setup().get();
        BaseLoginFormBinding form = screen.getBinding();
        // A value that is not an email is refused with a toast.
        form.thirdInput.setText("sari-at-kudo");
        form.primaryButton.performClick();
        assertEquals(app.getString(StringRes.INVALID_EMAIL), ShadowToast.getTextOfLatestToast());
        form.thirdInput.setText("sari@kudo.co.id");
        form.primaryButton.performClick();
        // Sending the code ends in a dialog, shown once the answer arrives from another thread.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The sent code is the last six characters of the first message logged under that tag.
        String logged = ShadowLog.getLogsForTag("CognitoStandIn").get(0).msg;
        String code = logged.substring(logged.length() - 6);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the positive button's work so the form switches to its second step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, form.firstContainer.getVisibility());
        assertEquals(View.VISIBLE, form.secondContainer.getVisibility());
        // On the second step, back is consumed and leaves the screen open.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        // Picks a six-digit code that differs from the logged one, to get the mismatch error
        // first.
        form.firstInput.setText(code.equals("123456") ? "654321" : "123456");
        form.secondInput.setText("Sari#2026new");
        form.fourthInput.setText("Sari#2026new");
        form.secondaryButton.performClick();
        until(() -> app.getString(StringRes.ERROR_CODE_MISMATCH).equals(ShadowToast.getTextOfLatestToast()));
        // With the logged code the change succeeds, the screen finishes and the password-changed
        // toast shows.
        form.firstInput.setText(code);
        form.secondaryButton.performClick();
        until(screen::isFinishing);
        assertEquals(app.getString(StringRes.PASSWORD_CHANGED), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Exercises the launch path against the stub backend. The splash waits three seconds, checks the
 * session, then routes to sign-in or the main screen. Tests steer that routing through stored
 * preferences: a session email, or a signed token with an exp claim. They also set a system
 * property read as the remote update level, which the @After hook clears so it cannot leak into
 * later tests. Because the session check answers on another thread, helpers alternate looper time
 * with real sleeps until a started activity appears.
 */
package kudo.mex.app.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.google.gson.JsonObject;
import dorberel.common.prefs.UserPreferences;
import dorberel.login.feature.LoginFoActivity;
import java.time.Duration;
import kudo.mex.app.Screens;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.features.main.MainActivity;
import kudo.mex.app.support.SessionExpiredEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stub.Tokens;

/** The app's start: the Application from the manifest, then the launcher (splash) and its routing. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void backend() throws Exception {
    // A fresh stub backend before every test.
    Screens.backend();
  }

  @After
  public void noUpdate() {
    // Without this, an update level set by one test would also apply to the tests run after it.
    System.clearProperty("remote_config.update_level");
  }

  /** Starts the splash, runs its 3 s delay and the sign-in check; returns it. */
  private SplashActivity start() throws Exception {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // One looper pass is not enough, because the 3 s delay and the off-thread check both have to
    // finish.
    untilItOpensAScreen(splash);
    return splash;
  }

  /** Runs the main looper, a second at a time, until the splash has opened a screen (the sign-in check answers on another thread). */
  private static void untilItOpensAScreen(SplashActivity splash) throws InterruptedException {
    // Up to 50 rounds of one simulated second each, stopping once a start is queued. It only
    // peeks, so the caller can still take the intent with getNextStartedActivity.
    for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(20);
    }
  }

  /**
   * Signs a token whose exp is now plus the given seconds. For example, 3600 expires an hour from
   * now and -60 expired a minute ago.
   */
  private static String token(long expiresInSeconds) throws Exception {
    JsonObject claims = new JsonObject();
    claims.addProperty("concedo_id", "CNC-20417");
    // exp is in epoch seconds, hence currentTimeMillis divided by 1000.
    claims.addProperty("exp", System.currentTimeMillis() / 1000 + expiresInSeconds);
    return Tokens.sign(claims);
  }

  @Test
  public void anAuthFailureOnTheEventBusOpensSignIn() {
    // Posted on the default EventBus with no activity running, so the start is expected to come
    // from the application.
    EventBus.getDefault().post(new SessionExpiredEvent());
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(LoginFoActivity.class.getName(), next.getComponent().getClassName());
    // NEW_TASK is required when an activity is started from a non-activity context.
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void withoutSessionTheSplashShowsTheVersionAndOpensSignIn() throws Exception {
    SplashActivity splash = start();
    assertEquals("Version 4.3.3", splash.getBinding().infoText.getText().toString());
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(LoginFoActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void backDuringTheSplashClosesItAndNothingOpensLater() throws Exception {
    ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
    // Back is pressed before the delay ends, then the activity is torn down. Five simulated
    // seconds cover the 3 s delay. A real sleep and another second give any background check time
    // to post, yet nothing may be started.
    controller.get().onBackPressed();
    controller.pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void theSignInServicesSessionForTheStoredEmailOpensTheMainScreen() throws Exception {
    // A sign-in session for the stored email is enough to reach the main screen, with no token
    // stored.
    assertTrue(Screens.signIn(app, "sari@kudo.co.id", "Kudo@2026"));
    new AppPreferences(app).setUserEmail("sari@kudo.co.id");

    Intent next = shadowOf(start()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("sari@kudo.co.id", next.getStringExtra("email_extra"));
  }

  @Test
  public void aStoredValidTokenOpensTheMainScreenAndAnExpiredOneEndsTheSession() throws Exception {
    UserPreferences prefs = new UserPreferences(app);
    // A token valid for an hour goes straight to the main screen.
    prefs.setConcedoToken(token(3600));
    assertEquals(MainActivity.class.getName(), shadowOf(start()).getNextStartedActivity().getComponent().getClassName());

    // With an expired token the splash starts nothing and shows an alert. Confirming the alert
    // opens sign-in and removes the token.
    prefs.setConcedoToken(token(-60));
    SplashActivity splash = start();
    assertNull(shadowOf(splash).getNextStartedActivity());
    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(LoginFoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertFalse(prefs.hasConcedoToken());
  }

  @Test
  public void anUpdateLevelAboveZeroAsksToUpdateAndLevelTwoCannotBeDeclined() throws Exception {
    // Level 1 shows the update dialog with a visible decline button. Declining lets the normal
    // routing go on to sign-in.
    System.setProperty("remote_config.update_level", "1");
    SplashActivity splash = start();
    AlertDialog dialog = (AlertDialog) ((DialogFragment) splash.getSupportFragmentManager()
        .findFragmentByTag("update_dialog_tag")).getDialog();
    assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    untilItOpensAScreen(splash);
    assertEquals(LoginFoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

    // Level 2 hides the decline button. Accepting starts a VIEW intent for the app's store listing
    // and finishes the splash.
    System.setProperty("remote_config.update_level", "2");
    splash = start();
    dialog = (AlertDialog) ((DialogFragment) splash.getSupportFragmentManager()
        .findFragmentByTag("update_dialog_tag")).getDialog();
    assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent store = shadowOf(splash).getNextStartedActivity();
    assertNotNull(store);
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertTrue(store.getDataString().endsWith("id=kudo.mex.app"));
    assertTrue(splash.isFinishing());
  }
}

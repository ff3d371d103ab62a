/*
 * Drives the main screen under Robolectric after a stubbed sign-in. Before each test the activity
 * is built, and its fragment manager holds the home dashboard at index 0 and the account page at
 * index 1. Setup and the tile helper pump the main looper with real sleeps in between, because
 * backend replies arrive on other threads. Tiles are found by their visible text. The tests then
 * read the intents the activity started, so each check depends on the shadow's started-activity
 * queue being drained in order.
 */
package kudo.mex.app.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import dorberel.common.prefs.UserPreferences;
import dorberel.insight.feature.home.AmHomeActivity;
import dorberel.login.feature.LoginFoActivity;
import java.time.Duration;
import kudo.mex.app.R;
import kudo.mex.app.Screens;
import kudo.mex.app.account.AccountFragment;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.binding.MenuItemBindingBase;
import kudo.mex.app.dashboard.DashboardFragment;
import kudo.mex.app.features.sticker.scannersearch.ScannerSearchActivity;
import kudo.mex.app.webkit.webview.WebviewActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen after sign-in: the home tab's header and tiles, and the account tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  /**
   * The Robolectric application, through which the stub backend and both preference stores are
   * read and written.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Built anew by signedIn before every test.
   */
  private MainActivity main;

  @Before
  public void signedIn() throws Exception {
    // The stub backend has to be up before signIn, which talks to it.
    Screens.backend();
    assertTrue(Screens.signIn(app, "sari@kudo.co.id", "Kudo@2026"));
    Intent intent = new Intent(app, MainActivity.class)
        .putExtra("email_extra", "sari@kudo.co.id").putExtra("country_extra", "indonesia");
    // setup() runs create, start and resume, and idle() then lets the screen's backend calls
    // finish.
    main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    idle();
    // The first start the screen makes is the runtime permission request. Taking it off the queue
    // here means later getNextStartedActivity calls see only what a tile or button opened.
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
  }

  /**
   * Twenty rounds of a 25 ms real sleep plus 200 ms of looper time, about 4 s of simulated time in
   * all. The sleep lets background threads post their results, and idleFor runs those posts and
   * any delayed messages.
   */
  private static void idle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
  }

  /**
   * Relies on the dashboard being the first fragment added, so a ClassCastException here means the
   * fragment order changed.
   */
  private DashboardFragment home() {
    return (DashboardFragment) main.getSupportFragmentManager().getFragments().get(0);
  }

  /** Taps the home tile with this title; returns the activity it opened, or null. */
  private Intent tap(String title) throws Exception {
    // Only children the RecyclerView has laid out are searched, so a tile outside the laid-out
    // area is reported as missing.
    RecyclerView tiles = home().getBinding().recyclerView;
    for (int i = 0; i < tiles.getChildCount(); i++) {
      View tile = tiles.getChildAt(i);
      // The first tile whose visible texts include the title is tapped.
      if (Screens.visibleTexts(tile).contains(title)) {
        ((MenuItemBindingBase) DataBindingUtil.getBinding(tile)).cardView.performClick();
        idle();
        // Null when the tap only showed a toast or a dialog.
        return shadowOf(main).getNextStartedActivity();
      }
    }
    // The failure message lists every visible text, which makes a renamed or missing tile easy to
    // spot.
    throw new AssertionError("no tile " + title + " in " + Screens.visibleTexts(tiles));
  }

  @Test
  public void homeShowsTheUserAndTheTilesOfTheirCountryAndTheTabsSwitchPages() {
    // The stored location country is expected to match the country extra passed to the activity.
    assertEquals("indonesia", new AppPreferences(app).getLocationCountry());
    assertEquals("Sari Wulandari", home().getBinding().nameText.getText().toString());
    assertEquals("Toko Sari Jaya", home().getBinding().companyNameText.getText().toString());
    // The tile count comes from the stub's menu data for this country, so changing that data
    // changes this number.
    assertEquals(5, home().getBinding().recyclerView.getAdapter().getItemCount());
    assertEquals(2, main.getBinding().tabLayout.getTabCount());
    // Selecting the second tab must move the pager to page 1.
    main.getBinding().tabLayout.getTabAt(1).select();
    assertEquals(1, main.getBinding().viewPager.getCurrentItem());
  }

  @Test
  public void tilesRouteByStatusUrlAndId() throws Exception {
    // Each tile's outcome depends on its status, URL and id in the stub. Incentives only toasts
    // the maintenance text and Training the processing-failure text, and neither starts anything.
    assertNull(tap("Incentives"));
    assertEquals(app.getString(R.string.maintenance_menu), ShadowToast.getTextOfLatestToast());
    assertNull(tap("Training"));
    assertEquals(app.getString(R.string.failed_to_process), ShadowToast.getTextOfLatestToast());
    assertEquals(AmHomeActivity.class.getName(), tap("Account Management").getComponent().getClassName());
    assertEquals(ScannerSearchActivity.class.getName(), tap("Merchant Sticker").getComponent().getClassName());

    // With location mode off, Store Status is expected to show a dialog instead of opening its
    // page.
    Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
    assertNull(tap("Store Status"));
    assertEquals(app.getString(R.string.location_service_disabled), ((android.widget.TextView)
        ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

    // Turns location back on, grants the permissions the tile needs and simulates a GPS fix, so
    // the page intent can carry the coordinates.
    Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(-6.2);
    here.setLongitude(106.8);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    Intent page = tap("Store Status");
    assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
    assertTrue(page.getStringExtra("pageUrl").endsWith("/pages/store-status"));
    // The tolerance of 1e-9 allows for comparing a double extra.
    assertEquals(-6.2, page.getDoubleExtra("latitude", 0), 1e-9);
  }

  @Test
  public void accountShowsTheProfileAndLogoutEndsTheSession() throws Exception {
    // Index 1 is the account page, the pager's second fragment.
    AccountFragment account = (AccountFragment) main.getSupportFragmentManager().getFragments().get(1);
    assertEquals("sari@kudo.co.id", account.getBinding().emailText.getText().toString());
    assertEquals("Version 4.3.3", account.getBinding().versionText.getText().toString());
    // A token is stored first so the test can check that logout removes it.
    new UserPreferences(app).setConcedoToken("a.b.c");
    account.getBinding().logoutButton.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    // Two more seconds of looper time, so any delayed step of the logout runs before the checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(LoginFoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    // Logout must clear both the token and the stored location country.
    assertFalse(new UserPreferences(app).hasConcedoToken());
    assertNull(new AppPreferences(app).getLocationCountry());
  }

  @Test
  public void backTwiceWithinTwoSecondsLeaves() {
    // No looper time passes between the two presses, so they fall inside the two-second window.
    // The first press only toasts, and the second finishes the activity.
    main.onBackPressed();
    assertFalse(main.isFinishing());
    assertEquals(app.getString(R.string.exit_confirmation), ShadowToast.getTextOfLatestToast());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }
}

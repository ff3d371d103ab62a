package kudo.mex.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import android.content.Context;
import org.robolectric.shadows.ShadowLocationManager;
import stub.StubServer;

/** Helpers for tests and the start command: the stub backend, what a screen shows, as text and as a PNG. */
public final class Screens {
  private static StubServer server;

  private Screens() {}

  /** Starts the stub backend once on this machine and points the app's setting "kudo.backend" at it. */
  public static synchronized StubServer backend() throws IOException {
    if (server == null) {
      server = StubServer.start(0);
    }
    System.setProperty("kudo.backend", server.url());
    return server;
  }

  /** Grants fine location and gives GPS a last known fix in Jakarta (-6.2, 106.8), as the analytics SDK's ping reads it. */
  public static void giveGpsFix(Context context) {
    shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location gps = new Location(LocationManager.GPS_PROVIDER);
    gps.setLatitude(-6.2);
    gps.setLongitude(106.8);
    ShadowLocationManager locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
  }

  /** Signs a user of Indonesia's pool (production server) in on this device, as the sign-in screen would. */
  public static boolean signIn(Context context, String user, String password) {
    final boolean[] signedIn = new boolean[1];
    new dorberel.common.prefs.UserPreferences(context).setCountry("indonesia");
    new CognitoUserPool(context, "YOUR_SECONDARY_PRODUCTION_USER_POOL_ID", "YOUR_SECONDARY_PRODUCTION_CLIENT_ID", null, null)
        .getUser(user).getSession(new AuthenticationHandler() {
          @Override public void onSuccess(CognitoUserSession session, CognitoDevice device) { signedIn[0] = true; }
          @Override public void getAuthenticationDetails(AuthenticationContinuation c, String userId) {
            c.setAuthenticationDetails(new AuthenticationDetails(userId, password, null));
            c.continueTask();
          }
          @Override public void getMFACode(MultiFactorAuthenticationContinuation c) {}
          @Override public void authenticationChallenge(ChallengeContinuation c) {}
          @Override public void onFailure(Exception e) {}
        });
    return signedIn[0];
  }

  /** Visible texts of a view tree, depth first. */
  public static List<String> visibleTexts(View root) {
    List<String> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0) out.add(t.toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /** Draws the view (software canvas) into a bitmap and writes it as PNG. */
  public static File screenshot(View view, File png) throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    png.getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }
}

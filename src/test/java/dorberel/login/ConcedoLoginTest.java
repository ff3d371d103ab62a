/*
 * Drives single sign-on through the stub server. A test opens the sign-in screen from app start
 * and taps the SSO entry, and ConcedoWebviewLoginActivity then loads an authorize URL.
 * submitSsoPage plays the web view's part over plain HTTP and returns the callback URL. That URL
 * is handed to the activity's WebViewClient so the activity finishes with a result, which is then
 * delivered back to the sign-in screen. The field request is set by openSso and read afterwards by
 * both tests when they call receiveResult.
 */
package dorberel.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;


import com.auth0.android.jwt.JWT;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dorberel.common.prefs.UserPreferences;
import dorberel.login.feature.ConcedoWebviewLoginActivity;
import dorberel.login.feature.LoginFoActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kudo.mex.app.Screens;
import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SSO sign-in: the Concedo page and the token exchange served by the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ConcedoLoginTest {
    private StubServer server;
    private android.app.Application app;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /** What the web view does on the SSO page: submit the form and follow it to the app's callback. */
    private String submitSsoPage(String loadedUrl, String email, String password) throws Exception {
        // Redirects are not followed, so the 302 and its Location header come back to this method
        // instead of being fetched.
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        // The redirect_uri is taken from the URL the activity loaded and posted back with the
        // credentials, as the page's form would send it.
        String redirectUri = android.net.Uri.parse(loadedUrl).getQueryParameter("redirect_uri");
        try (Response page = http.newCall(new Request.Builder().url(loadedUrl).build()).execute()) {
            // This only checks that the page holds a posting form; the post below is built by
            // hand, not parsed from the page.
            assertTrue(page.body().string().contains("<form method=\"post\" action=\"/concedo/authorize\">"));
        }
        Request post = new Request.Builder().url(server.url() + "concedo/authorize").post(new FormBody.Builder()
                .add("redirect_uri", redirectUri).add("email", email).add("password", password).build()).build();
        try (Response answer = http.newCall(post).execute()) {
            // A 302 means the credentials were accepted and yields the callback URL; any other
            // status, such as after a wrong password, yields null.
            return answer.code() == 302 ? answer.header("Location") : null;
        }
    }

    /** Taps "Sign in with Concedo" and opens the SSO page it asks for. */
    private ConcedoWebviewLoginActivity openSso(LoginFoActivity login) throws Exception {
        // The subtitle text acts as the SSO entry. Its click starts the web view screen for a
        // result, and the test expects request code 11.
        login.getBinding().subtitleText.performClick();
        request = LoginScreensTest.startedForResult(login);
        assertEquals(11, request.requestCode);
        return Robolectric.buildActivity(ConcedoWebviewLoginActivity.class, request.intent).setup().get();
    }

    private ShadowActivity.IntentForResult request;

    @Test
    public void concedoSignInStoresTheTokensAndOpensTheMainScreen() throws Exception {
        LoginFoActivity login = LoginScreensTest.fromAppStart();
        ConcedoWebviewLoginActivity sso = openSso(login);
        WebView web = sso.getBinding().webView;
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "concedo/authorize?"));
        assertEquals(null, submitSsoPage(loaded, "rina@concedo.example", "wrong"));
        String callback = submitSsoPage(loaded, "rina@concedo.example", "Concedo#2026");
        // The client must claim the callback URL, and that is what finishes the screen with
        // RESULT_OK and the result intent checked below.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback));
        assertTrue(sso.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        Intent result = shadowOf(sso).getResultIntent();

        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        LoginScreensTest.assertMainScreen(login, "rina@concedo.example", "indonesia", "PT Kudo Teknologi Indonesia");
        UserPreferences preferences = new UserPreferences(app);
        String token = preferences.getConcedoToken();
        assertEquals("CNC-20417", new JWT(token).getClaim("concedo_id").asString());
        // The raw preference under concedo_token must differ from the token read through
        // UserPreferences, so the token is not kept there as it is read.
        assertNotEquals(token, app.getSharedPreferences("UserSharedPreferences", 0).getString("concedo_token", ""));
        assertEquals("CNC-20417", preferences.getGrabId());
        assertEquals("ACCOUNT_MANAGER", preferences.getRole());

        // Delivering the same result a second time must end in the toast below, so one callback
        // code is not exchanged twice.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        LoginScreensTest.until(() -> "invalid or expired code".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firstConcedoSignInSendsTheLoginEventWithTheRole() throws Exception {
        // The SDK holds a batch back until its ping has a location.
        Screens.giveGpsFix(app);
        // The array is the stub's live store, so its size grows as events arrive; before marks
        // where this test's events begin.
        JsonArray events = server.data.getAsJsonArray("scribe_events");
        int before = events.size();
        LoginFoActivity login = LoginScreensTest.fromAppStart();
        ConcedoWebviewLoginActivity sso = openSso(login);
        WebView web = sso.getBinding().webView;
        String callback = submitSsoPage(shadowOf(web).getLastLoadedUrl(), "rina@concedo.example", "Concedo#2026");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback);
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(sso).getResultIntent());

        JsonObject event = null;
        // Runs up to 300 rounds, each moving the looper clock one second and sleeping briefly for
        // other threads. Each round rescans from before and keeps the last LOGIN event seen.
        for (int i = 0; i < 300 && event == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
            for (int j = before; j < events.size(); j++) {
                JsonObject e = events.get(j).getAsJsonObject();
                if (e.get("name").getAsString().equals("sampleclient.track.info.LOGIN")) event = e;
            }
        }
        assertTrue("no LOGIN event", event != null);
        JsonObject attributes = event.getAsJsonObject("attributes");
        assertEquals("LOGIN_SCREEN", attributes.get("STATENAME").getAsString());
        assertEquals("ACCOUNT_MANAGER", attributes.get("USER_ROLE").getAsString());
        assertEquals("CNC-20417", attributes.get("USER_GRAB_ID").getAsString());
    }
}

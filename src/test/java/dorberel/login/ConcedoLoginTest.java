package dorberel.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;


import com.auth0.android.jwt.JWT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        String redirectUri = android.net.Uri.parse(loadedUrl).getQueryParameter("redirect_uri");
        try (Response page = http.newCall(new Request.Builder().url(loadedUrl).build()).execute()) {
            assertTrue(page.body().string().contains("<form method=\"post\" action=\"/concedo/authorize\">"));
        }
        Request post = new Request.Builder().url(server.url() + "concedo/authorize").post(new FormBody.Builder()
                .add("redirect_uri", redirectUri).add("email", email).add("password", password).build()).build();
        try (Response answer = http.newCall(post).execute()) {
            return answer.code() == 302 ? answer.header("Location") : null;
        }
    }

    @Test
    public void concedoSignInStoresTheTokensAndOpensTheMainScreen() throws Exception {
        LoginFoActivity login = LoginScreensTest.fromAppStart();
        login.getBinding().subtitleText.performClick();
        ShadowActivity.IntentForResult request = LoginScreensTest.startedForResult(login);
        assertEquals(11, request.requestCode);
        ConcedoWebviewLoginActivity sso = Robolectric.buildActivity(ConcedoWebviewLoginActivity.class, request.intent).setup().get();
        WebView web = sso.getBinding().webView;
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "concedo/authorize?"));
        assertEquals(null, submitSsoPage(loaded, "rina@concedo.example", "wrong"));
        String callback = submitSsoPage(loaded, "rina@concedo.example", "Concedo#2026");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback));
        assertTrue(sso.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        Intent result = shadowOf(sso).getResultIntent();

        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        LoginScreensTest.assertMainScreen(login, "rina@concedo.example", "indonesia", "PT Kudo Teknologi Indonesia");
        UserPreferences preferences = new UserPreferences(app);
        String token = preferences.getConcedoToken();
        assertEquals("CNC-20417", new JWT(token).getClaim("concedo_id").asString());
        assertNotEquals(token, app.getSharedPreferences("UserSharedPreferences", 0).getString("concedo_token", ""));
        assertEquals("CNC-20417", preferences.getGrabId());
        assertEquals("ACCOUNT_MANAGER", preferences.getRole());

        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        LoginScreensTest.until(() -> "invalid or expired code".equals(ShadowToast.getTextOfLatestToast()));
    }
}

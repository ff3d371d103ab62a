package dorberel.common.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Tokens are kept in SharedPreferences encrypted by AesHexCipher, the app's storage format. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPreferencesTest {

  @Test
  public void tokenIsStoredAsCipherHexAndReadBack() {
    Application app = RuntimeEnvironment.getApplication();
    UserPreferences prefs = new UserPreferences(app);
    String token = "eyJhbGciOiJIUzI1NiJ9.e30.sig";

    prefs.setConcedoToken(token);

    String stored = app.getSharedPreferences("UserSharedPreferences", Context.MODE_PRIVATE)
        .getString("concedo_token", null);
    assertTrue(stored, stored.matches("([0-9a-f]{32})+"));
    assertFalse(stored.contains(token));
    // The spaces that pad the token to whole 16-byte blocks are not read back.
    assertEquals(token, prefs.getConcedoToken());
    assertTrue(prefs.hasConcedoToken());
  }

  @Test
  public void tokenWithAccentedLettersIsReadBack() {
    UserPreferences prefs = new UserPreferences(RuntimeEnvironment.getApplication());

    prefs.setConcedoToken("caf\u00e9-cr\u00e8me");

    assertEquals("caf\u00e9-cr\u00e8me", prefs.getConcedoToken());
  }

  @Test
  public void clearedTokenCountsAsNoToken() {
    UserPreferences prefs = new UserPreferences(RuntimeEnvironment.getApplication());
    prefs.setConcedoToken("abc");

    prefs.clearConcedoToken();

    // decrypt rejects the empty value; hasConcedoToken takes that as no token.
    assertFalse(prefs.hasConcedoToken());
  }
}

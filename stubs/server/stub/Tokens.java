package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The JWTs of the sign-in: HS256 with the "secret" of stubs/users.json (setting "cognito.users"), the
 * key the Cognito stand-in signs its tokens with. The server checks those and issues Concedo's.
 */
public final class Tokens {
  private Tokens() {}

  private static byte[] secret() throws Exception {
    String file = System.getProperty("cognito.users", "stubs/users.json");
    JsonObject users = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
        .getAsJsonObject();
    return users.get("secret").getAsString().getBytes(StandardCharsets.UTF_8);
  }

  private static byte[] mac(String signed) throws Exception {
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(secret(), "HmacSHA256"));
    return mac.doFinal(signed.getBytes(StandardCharsets.US_ASCII));
  }

  /** A signed JWT of the claims. */
  public static String sign(JsonObject claims) throws Exception {
    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
    String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
    return signed + "." + b64.encodeToString(mac(signed));
  }

  /** The claims of a well-signed, unexpired token; null for any other text. */
  public static JsonObject verify(String token) {
    try {
      String[] parts = token.split("\\.");
      if (parts.length != 3) return null;
      byte[] given = Base64.getUrlDecoder().decode(parts[2]);
      if (!MessageDigest.isEqual(given, mac(parts[0] + "." + parts[1]))) return null;
      JsonObject claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
          .getAsJsonObject();
      if (!claims.has("exp") || claims.get("exp").getAsLong() * 1000L < System.currentTimeMillis()) return null;
      return claims;
    } catch (Exception e) {
      return null;
    }
  }
}

package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in: the Concedo SSO page, its code-for-token exchange and the signed-in user's profile,
 * from the "login" key of stubs/data.json. {@link #authorized} is the token check every route calls.
 */
public final class LoginRoutes {
  private static final long CODE_MILLIS = 5 * 60 * 1000L;
  private static final long TOKEN_SECONDS = 3600L;
  private static final long REFRESH_SECONDS = 30L * 24 * 3600;

  private LoginRoutes() {}

  static void register(StubServer s) {
    s.route("GET", "/concedo/authorize", r -> page(r.query.get("redirect_uri"), null, 200));
    s.route("POST", "/concedo/authorize", r -> signIn(s, r));
    s.route("POST", "/concedo/token", r -> exchange(s, r));
    s.route("GET", "/profile", r -> profile(s, r));
  }

  /** The claims of the request's token ("Authorization", with or without "Bearer ", or "Access-Token"), or null. */
  public static JsonObject claims(StubServer.Request r) {
    for (String header : new String[] {"Authorization", "Access-Token"}) {
      String value = r.header(header);
      if (value == null) continue;
      JsonObject claims = Tokens.verify(value.startsWith("Bearer ") ? value.substring(7).trim() : value.trim());
      if (claims != null) return claims;
    }
    return null;
  }

  /** True when the request carries a token signed by the sign-in service and not expired. */
  public static boolean authorized(StubServer.Request r) {
    return claims(r) != null;
  }

  /** The 401 answer for a request without a valid token. */
  public static StubServer.Reply unauthorized() {
    return StubServer.Reply.json(401, StubServer.error("token missing, invalid or expired"));
  }

  private static JsonObject login(StubServer s) {
    return s.data.getAsJsonObject("login");
  }

  private static StubServer.Reply page(String redirectUri, String error, int status) throws Exception {
    String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
        + "<title>Concedo sign-in</title></head><body><h2>Sign in with Concedo</h2>"
        + (error == null ? "" : "<p id=\"error\" style=\"color:#c62828\">" + error + "</p>")
        + "<form method=\"post\" action=\"/concedo/authorize\">"
        + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + (redirectUri == null ? "" : redirectUri.replace("\"", "&quot;")) + "\">"
        + "<p><input name=\"email\" type=\"email\" placeholder=\"Email\"></p>"
        + "<p><input name=\"password\" type=\"password\" placeholder=\"Password\"></p>"
        + "<p><button type=\"submit\">Sign in</button></p></form></body></html>";
    return new StubServer.Reply(status, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
  }

  private static Map<String, String> form(String body) throws Exception {
    Map<String, String> fields = new HashMap<>();
    for (String pair : body.split("&")) {
      int i = pair.indexOf('=');
      if (i > 0) fields.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
    }
    return fields;
  }

  /** The SSO form: right email and password → back to redirect_uri with a one-time code. */
  private static StubServer.Reply signIn(StubServer s, StubServer.Request r) throws Exception {
    Map<String, String> fields = form(r.text());
    String redirectUri = fields.get("redirect_uri");
    if (redirectUri == null || redirectUri.isEmpty()) return page(null, "redirect_uri missing", 400);
    JsonObject account = null;
    for (JsonElement e : login(s).getAsJsonArray("concedoAccounts")) {
      JsonObject a = e.getAsJsonObject();
      if (a.get("email").getAsString().equalsIgnoreCase(fields.getOrDefault("email", "").trim())
          && a.get("password").getAsString().equals(fields.get("password"))) {
        account = a;
      }
    }
    if (account == null) return page(redirectUri, "Wrong email or password", 401);
    byte[] random = new byte[16];
    new SecureRandom().nextBytes(random);
    StringBuilder code = new StringBuilder();
    for (byte b : random) code.append(String.format("%02x", b));
    JsonObject issued = new JsonObject();
    issued.addProperty("email", account.get("email").getAsString());
    issued.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
    synchronized (s.data) {
      if (!login(s).has("codes")) login(s).add("codes", new JsonObject());
      login(s).getAsJsonObject("codes").add(code.toString(), issued);
    }
    StubServer.Reply reply = new StubServer.Reply(302, new byte[0], "text/html");
    reply.headers.put("Location", redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code="
        + URLEncoder.encode(code.toString(), "UTF-8"));
    return reply;
  }

  /** {"Code", "grantType": "authorization_code"} → {"ConcedoToken", "RefreshToken"}; each code works once. */
  private static StubServer.Reply exchange(StubServer s, StubServer.Request r) throws Exception {
    JsonObject body = r.json();
    if (!body.has("grantType") || !"authorization_code".equals(body.get("grantType").getAsString())) {
      return StubServer.Reply.json(400, StubServer.error("unsupported grant type"));
    }
    String code = body.has("Code") && !body.get("Code").isJsonNull() ? body.get("Code").getAsString() : "";
    JsonObject issued;
    synchronized (s.data) {
      JsonObject codes = login(s).has("codes") ? login(s).getAsJsonObject("codes") : new JsonObject();
      issued = codes.has(code) ? codes.remove(code).getAsJsonObject() : null;
    }
    if (issued == null || issued.get("expires").getAsLong() < System.currentTimeMillis()) {
      return StubServer.Reply.json(401, StubServer.error("invalid or expired code"));
    }
    JsonObject account = null;
    for (JsonElement e : login(s).getAsJsonArray("concedoAccounts")) {
      if (e.getAsJsonObject().get("email").getAsString().equals(issued.get("email").getAsString())) account = e.getAsJsonObject();
    }
    long now = System.currentTimeMillis() / 1000L;
    JsonObject access = new JsonObject();
    access.addProperty("iss", "concedo");
    access.addProperty("sub", account.get("concedo_id").getAsString());
    access.addProperty("concedo_id", account.get("concedo_id").getAsString());
    access.addProperty("email", account.get("email").getAsString());
    access.addProperty("token_use", "access");
    access.addProperty("iat", now);
    access.addProperty("exp", now + TOKEN_SECONDS);
    JsonObject refresh = new JsonObject();
    refresh.addProperty("iss", "concedo");
    refresh.addProperty("sub", account.get("concedo_id").getAsString());
    refresh.addProperty("token_use", "refresh");
    refresh.addProperty("iat", now);
    refresh.addProperty("exp", now + REFRESH_SECONDS);
    JsonObject tokens = new JsonObject();
    tokens.addProperty("ConcedoToken", Tokens.sign(access));
    tokens.addProperty("RefreshToken", Tokens.sign(refresh));
    return StubServer.Reply.ok(tokens);
  }

  /** The profile of the token's user, found by the token's email. */
  private static StubServer.Reply profile(StubServer s, StubServer.Request r) {
    JsonObject claims = claims(r);
    if (claims == null) return unauthorized();
    String email = claims.has("email") ? claims.get("email").getAsString() : "";
    JsonArray profiles = login(s).getAsJsonArray("profiles");
    for (JsonElement e : profiles) {
      if (e.getAsJsonObject().get("Email").getAsString().equalsIgnoreCase(email)) return StubServer.Reply.ok(AppRoutes.absolute(s, e, "countryIcon"));
    }
    return StubServer.Reply.json(404, StubServer.error("no profile for " + email));
  }
}

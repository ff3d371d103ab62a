package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

/**
 * The app's own endpoints (kudo/mex/app/api): profiles and the home menus, from data.json's "app",
 * and the placeholder icons of menus and countries.
 */
final class AppRoutes {
  private AppRoutes() {}

  static void register(StubServer s) {
    s.route("GET", "/salesportal/users/profile", r -> user(s, r, "email", r.query.get("email")));
    s.route("GET", "/salesportal/user/get-profile", r -> user(s, r, "user_id", r.query.get("user_id")));
    s.route("GET", "/dorberel/menus", r -> {
      if (!LoginRoutes.authorized(r)) return LoginRoutes.unauthorized();
      JsonObject menus = new JsonObject();
      menus.add("menus", menus(s, r.query.get("country_id")));
      return envelope(100, "OK", menus);
    });
    s.route("GET", "/salesportal/merchant/apps-menu-dashboard", r -> {
      if (!LoginRoutes.authorized(r)) return LoginRoutes.unauthorized();
      return envelope(100, "OK", menus(s, r.query.get("country_id")));
    });
    s.route("GET", "/icons/{color}.png", r -> icon(r.pathVars.get("color")));
  }

  /** A placeholder tile icon: one solid circle in the colour that the name gives (hex RRGGBB). */
  private static StubServer.Reply icon(String color) throws Exception {
    BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(Integer.parseInt(color, 16)));
    g.fillOval(8, 8, 80, 80);
    g.dispose();
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    return new StubServer.Reply(200, png.toByteArray(), "image/png");
  }

  /** The answer shape the app's call adapters read: {code, message, data}; code 100 is success. */
  static StubServer.Reply envelope(int code, String message, JsonElement data) {
    JsonObject body = new JsonObject();
    body.addProperty("code", code);
    body.addProperty("message", message);
    body.add("data", data == null ? new JsonObject() : data);
    return StubServer.Reply.ok(body);
  }

  private static StubServer.Reply user(StubServer s, StubServer.Request r, String key, String value) {
    if (!LoginRoutes.authorized(r)) return LoginRoutes.unauthorized();
    if (value == null || value.isEmpty()) return envelope(422, key + " is required", null);
    // The app sends what was typed at sign-in (email or phone number) under either key.
    for (JsonElement u : s.data.getAsJsonObject("app").getAsJsonArray("users")) {
      for (String field : new String[]{"user_id", "email", "phone_number"}) {
        if (value.equalsIgnoreCase(u.getAsJsonObject().get(field).getAsString())) {
          return envelope(100, "OK", absolute(s, u, "country_icon"));
        }
      }
    }
    return envelope(404, "User not found", null);
  }

  /** The menus of one country, with their url and icon made absolute. */
  private static JsonArray menus(StubServer s, String countryId) {
    JsonArray out = new JsonArray();
    for (JsonElement m : s.data.getAsJsonObject("app").getAsJsonArray("menus")) {
      if (!m.getAsJsonObject().get("country_id").getAsString().equals(countryId)) continue;
      out.add(absolute(s, m, "url", "icon"));
    }
    return out;
  }

  /** A copy of the object in which each relative value under the keys is made absolute on this server. */
  static JsonObject absolute(StubServer s, JsonElement e, String... keys) {
    JsonObject copy = e.getAsJsonObject().deepCopy();
    for (String key : keys) {
      String value = copy.get(key).getAsString();
      if (value.startsWith("/")) copy.addProperty(key, s.url() + value.substring(1));
    }
    return copy;
  }
}

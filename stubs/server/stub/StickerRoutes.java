package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * The merchant-sticker endpoints (store detail, store search, sticker QR check, sticker photos, image upload) from
 * data.json's "stickerStores" and "stickers", and the store-status page the web view shows with its bridge messages.
 */
final class StickerRoutes {
  private StickerRoutes() {}

  private static final String BASE = "/salesportal/merchant/";
  /** Uploaded images by name, for this server's life. */
  private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

  static void register(StubServer s) {
    s.route("GET", BASE + "store/detail/{id}", signedIn(r -> {
      JsonObject store = store(s, r.pathVars.get("id"));
      return store == null ? AppRoutes.envelope(404, "Store not found", null) : AppRoutes.envelope(100, "OK", detail(s, store));
    }));
    s.route("POST", BASE + "store/search-qr", signedIn(r -> search(s, r.json())));
    s.route("GET", BASE + "store/qr/valid", signedIn(r -> {
      String problem = stickerProblem(s, r.query.get("qr_code"), r.query.get("store_id"));
      return problem != null ? AppRoutes.envelope(404, problem, null) : AppRoutes.envelope(100, "OK", status(true));
    }));
    s.route("POST", BASE + "store/update-qr-stickered", signedIn(r -> stickered(s, r.json())));
    s.route("POST", BASE + "upload-images", signedIn(r -> upload(s, r)));
    s.route("GET", BASE + "images/{name}", r -> image(r.pathVars.get("name")));
    s.route("GET", "/pages/store-status", r -> page(s, r));
  }

  private static StubServer.Route signedIn(StubServer.Route h) {
    return r -> LoginRoutes.authorized(r) ? h.handle(r) : LoginRoutes.unauthorized();
  }

  private static JsonObject store(StubServer s, String id) {
    for (JsonElement e : s.data.getAsJsonArray("stickerStores")) {
      JsonObject store = e.getAsJsonObject();
      if (store.get("merchant_store_id").getAsString().equals(id)) return store;
    }
    return null;
  }

  private static JsonObject sticker(StubServer s, String qrCode) {
    for (JsonElement e : s.data.getAsJsonArray("stickers")) {
      if (e.getAsJsonObject().get("qr_code").getAsString().equals(qrCode)) return e.getAsJsonObject();
    }
    return null;
  }

  /** The store as the app reads it: its image paths made absolute on this server. */
  private static JsonObject detail(StubServer s, JsonObject store) {
    JsonObject out = store.deepCopy();
    out.remove("qr_code");
    absolute(s, out.getAsJsonObject("store_visual_documentation"), "document_url");
    absolute(s, out.getAsJsonObject("store_pic"), "pic_url");
    return out;
  }

  private static void absolute(StubServer s, JsonObject o, String key) {
    String url = o.get(key).getAsString();
    if (url.startsWith("/")) o.addProperty(key, s.url() + url.substring(1));
  }

  private static JsonObject status(boolean ok) {
    JsonObject o = new JsonObject();
    o.addProperty("status", ok);
    return o;
  }

  /** A typed store id (digits, at most 15) or a scanned store QR; id 0 when no store matches. */
  private static StubServer.Reply search(StubServer s, JsonObject body) {
    String storeCode = text(body, "store_code");
    String qrCode = text(body, "qr_code");
    if (storeCode == null && qrCode == null) return AppRoutes.envelope(422, "store_code or qr_code is required", null);
    if (storeCode != null && !storeCode.matches("\\d{1,15}")) return AppRoutes.envelope(422, "store_code must be digits", null);
    long found = 0;
    for (JsonElement e : s.data.getAsJsonArray("stickerStores")) {
      JsonObject store = e.getAsJsonObject();
      boolean match = storeCode != null
          ? store.get("merchant_store_id").getAsString().equals(storeCode.replaceFirst("^0+(?=.)", ""))
          : store.get("qr_code").getAsString().equals(qrCode);
      if (match) found = store.get("merchant_store_id").getAsLong();
    }
    JsonObject data = new JsonObject();
    data.addProperty("merchant_store_id", found);
    return AppRoutes.envelope(100, "OK", data);
  }

  /** Why a sticker can't go on the store, or null when it can: it must exist and be free or already this store's. */
  private static String stickerProblem(StubServer s, String qrCode, String storeId) {
    if (qrCode == null || storeId == null || store(s, storeId) == null) return "QR not valid";
    JsonObject sticker = sticker(s, qrCode);
    if (sticker == null) return "QR not valid";
    JsonElement owner = sticker.get("merchant_store_id");
    if (!owner.isJsonNull() && !owner.getAsString().equals(storeId)) return "QR already linked to another store";
    return null;
  }

  /** Links the sticker to the store with the photos taken; status false when it can't. */
  private static StubServer.Reply stickered(StubServer s, JsonObject body) {
    String storeId = text(body, "requester_store_id");
    JsonObject store = storeId == null ? null : store(s, storeId);
    if (store == null) return AppRoutes.envelope(404, "Store not found", null);
    String qrCode = text(body, "payload");
    boolean anyPhoto = text(body, "qr_photo") != null || text(body, "collateral_photo") != null
        || text(body, "first_trx_photo") != null;
    if (!anyPhoto || stickerProblem(s, qrCode, storeId) != null) return AppRoutes.envelope(100, "OK", status(false));
    sticker(s, qrCode).addProperty("merchant_store_id", store.get("merchant_store_id").getAsLong());
    JsonObject linked = new JsonObject();
    for (String key : new String[] {"payload", "qr_photo", "collateral_photo", "first_trx_photo", "uploader_user_id"}) {
      linked.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
    }
    store.add("sticker", linked);
    return AppRoutes.envelope(100, "OK", status(true));
  }

  private static String text(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isEmpty() ? o.get(key).getAsString() : null;
  }

  /** A multipart post whose part "document" is a JPEG; answers the image's address on this server. */
  private static StubServer.Reply upload(StubServer s, StubServer.Request r) {
    String type = r.header("Content-Type");
    int at = type == null ? -1 : type.indexOf("boundary=");
    if (at < 0) return AppRoutes.envelope(422, "multipart body expected", null);
    String boundary = "--" + type.substring(at + 9).replace("\"", "");
    String body = new String(r.body, StandardCharsets.ISO_8859_1);
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int headersEnd = part.indexOf("\r\n\r\n");
      if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"document\"")) continue;
      String content = part.substring(headersEnd + 4);
      if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
      byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
      if (bytes.length < 3 || (bytes[0] & 0xff) != 0xff || (bytes[1] & 0xff) != 0xd8) {
        return AppRoutes.envelope(422, "document is not a JPEG image", null);
      }
      String name = "upload-" + (IMAGES.size() + 1) + ".jpeg";
      IMAGES.put(name, bytes);
      return AppRoutes.envelope(100, "OK", new com.google.gson.JsonPrimitive(s.url() + BASE.substring(1) + "images/" + name));
    }
    return AppRoutes.envelope(422, "document is required", null);
  }

  /** An uploaded image, or a plain square in a colour of its own for the images the data names. */
  private static StubServer.Reply image(String name) throws Exception {
    byte[] uploaded = IMAGES.get(name);
    if (uploaded != null) return new StubServer.Reply(200, uploaded, "image/jpeg");
    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics g = img.getGraphics();
    g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f)));
    g.fillRect(0, 0, 64, 64);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    return new StubServer.Reply(200, out.toByteArray(), "image/png");
  }

  /**
   * The store-status page: buttons that send each message of the app's "Mobile" bridge, a log of the app's replies
   * (onAndroidEvent), the store links the app intercepts, a link out and a file input.
   */
  private static StubServer.Reply page(StubServer s, StubServer.Request r) {
    StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Store Status</title>"
        + "<script>function send(m){Mobile.onMessage(JSON.stringify(m));}"
        + "function onAndroidEvent(t){var li=document.createElement('li');li.textContent=t;"
        + "document.getElementById('replies').appendChild(li);}</script></head><body><h1>Store Status</h1>");
    html.append("<p id=\"params\">").append(escape(r.exchange.getRequestURI().getRawQuery())).append("</p><p>");
    for (String type : new String[] {"GetToken", "GetChannel", "GetLocation", "GetUserId", "GetUserGroupId",
        "GetCountryId", "GetUserName", "GetAndroidVersion", "GetAppVersion", "GetMlmStatus", "ClosePage"}) {
      html.append("<button onclick=\"send({type:'").append(type).append("'})\">").append(type).append("</button> ");
    }
    html.append("<button onclick=\"send({type:'QrScan',scanner_guide:'Scan the QR on the sticker'})\">QrScan</button> ");
    html.append("</p><ul>");
    for (JsonElement e : s.data.getAsJsonArray("stickerStores")) {
      JsonObject store = e.getAsJsonObject();
      String id = store.get("merchant_store_id").getAsString();
      html.append("<li><a href=\"").append(s.url()).append("store-status-detail?store_id=").append(id)
          .append("&amp;show_sticker_action=").append(store.get("merchant_store_status_id").getAsInt() == 1)
          .append("\">").append(escape(store.get("store_name").getAsString())).append("</a> <button onclick=\"send({type:"
          + "'NavMerchantSticker',merchant_store_id:").append(id).append(",merchant_store_owner_name:'")
          .append(escape(store.getAsJsonObject("store_pic").get("pic_name").getAsString())).append("'})\">Sticker</button></li>");
    }
    html.append("</ul><p><a href=\"").append(s.url()).append("store-status-back-to-dashboard\">Back to dashboard</a> ")
        .append("<a href=\"").append(s.url()).append("pages/store-status?help=1\">Help</a></p>")
        .append("<p><input type=\"file\" accept=\"image/*\"></p><ol id=\"replies\"></ol></body></html>");
    return new StubServer.Reply(200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
  }

  private static String escape(String text) {
    return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;")
        .replace("\"", "&quot;");
  }
}

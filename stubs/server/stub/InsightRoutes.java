package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Insight: the dashboard menu, monthly achievement, embedded report, merchants (search,
 * tier filter, sort, paging), their stores and the top merchants of a period, from the "insight*" keys
 * of stubs/data.json. Every route but the embedded report page needs a sign-in token
 * ({@link LoginRoutes#authorized}); the page checks the embed token it was given.
 */
final class InsightRoutes {
  private static final List<String> PERIODS = Arrays.asList("this_month", "last_month", "last_2month", "last_3month");
  private static final long EMBED_TOKEN_SECONDS = 3600L;

  private InsightRoutes() {}

  private static StubServer.Route signedIn(StubServer.Route h) {
    return r -> LoginRoutes.authorized(r) ? h.handle(r) : LoginRoutes.unauthorized();
  }

  static void register(StubServer s) {
    s.route("GET", "/insight/menu", signedIn(r -> menu(s, r)));
    s.route("GET", "/insight/monthly-achievement", signedIn(r -> StubServer.Reply.ok(s.data.get("insightAchievement"))));
    s.route("GET", "/insight/embed-report", signedIn(r -> embedReport(s, r)));
    s.route("GET", "/insight/embed/{reportId}", r -> embedPage(s, r));
    s.route("GET", "/insight/merchants", signedIn(r -> merchants(s, r)));
    s.route("GET", "/insight/merchants/{merchantId}", signedIn(r -> merchantDetail(s, r)));
    s.route("GET", "/insight/merchants/{merchantId}/stores", signedIn(r -> stores(s, r)));
    s.route("GET", "/insight/merchants/{merchantId}/stores/{storeId}", signedIn(r -> storeDetail(s, r)));
    s.route("GET", "/insight/top-merchants", signedIn(r -> topMerchants(s, r)));
  }

  private static JsonArray merchantData(StubServer s) {
    return s.data.getAsJsonArray("insightMerchants");
  }

  private static int intQuery(StubServer.Request r, String name, int fallback) {
    String v = r.query.get(name);
    return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
  }

  private static String text(JsonObject o, String name) {
    return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
  }

  /** The entries of page (from 1) of the given size. */
  private static JsonArray page(List<JsonObject> all, int page, int size) {
    JsonArray out = new JsonArray();
    int from = Math.max(0, (page - 1) * size);
    for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
    return out;
  }

  private static StubServer.Reply notFound(String what) {
    return StubServer.Reply.json(404, StubServer.error(what + " not found"));
  }

  /** The menu tiles of the country index: {"getMobileMenu": [...]}. */
  private static StubServer.Reply menu(StubServer s, StubServer.Request r) {
    int country = intQuery(r, "index", 0);
    JsonArray menus = new JsonArray();
    for (JsonElement e : s.data.getAsJsonArray("insightMenus")) {
      if (e.getAsJsonObject().get("countryId").getAsInt() == country) menus.add(AppRoutes.absolute(s, e, "icon"));
    }
    JsonObject body = new JsonObject();
    body.add("getMobileMenu", menus);
    return StubServer.Reply.ok(body);
  }

  /** The report, its page URL on this server and an embed token for that report. */
  private static StubServer.Reply embedReport(StubServer s, StubServer.Request r) throws Exception {
    JsonObject report = s.data.getAsJsonObject("insightEmbedReport").deepCopy();
    String reportId = text(report, "reportId");
    String host = r.header("Host");
    report.addProperty("embedUrl", "http://" + host + "/insight/embed/" + reportId);
    JsonObject claims = new JsonObject();
    claims.addProperty("reportId", reportId);
    claims.addProperty("tokenId", text(report, "tokenId"));
    claims.addProperty("exp", System.currentTimeMillis() / 1000L + EMBED_TOKEN_SECONDS);
    report.addProperty("token", Tokens.sign(claims));
    return StubServer.Reply.ok(report);
  }

  /** The report page the embedded web view shows: the page's figures for the merchant or store asked. */
  private static StubServer.Reply embedPage(StubServer s, StubServer.Request r) {
    JsonObject claims = Tokens.verify(r.query.getOrDefault("token", ""));
    String reportId = r.pathVars.get("reportId");
    if (claims == null || !reportId.equals(text(claims, "reportId"))) {
      return html(401, "<p>Embed token missing, invalid or expired</p>");
    }
    String pageName = r.query.getOrDefault("pageName", "");
    String merchantId = r.query.getOrDefault("merchantId", "");
    String storeId = r.query.getOrDefault("storeId", "");
    StringBuilder body = new StringBuilder("<h3>" + escape(pageName) + "</h3>");
    for (JsonElement e : merchantData(s)) {
      JsonObject m = e.getAsJsonObject();
      if (!merchantId.isEmpty() && merchantId.equals(text(m, "grabPayGrabID"))) {
        body.append("<p>").append(escape(text(m, "name"))).append("</p>");
      }
      for (JsonElement st : m.getAsJsonArray("stores")) {
        if (!storeId.isEmpty() && storeId.equals(text(st.getAsJsonObject(), "id"))) {
          body.append("<p>").append(escape(text(st.getAsJsonObject(), "name"))).append("</p>");
        }
      }
      if (merchantId.isEmpty() && storeId.isEmpty()) {
        body.append("<p>").append(escape(text(m, "name"))).append(": ")
            .append(m.getAsJsonObject("sales").get(PERIODS.get(0)).getAsLong()).append("</p>");
      }
    }
    return html(200, body.toString());
  }

  private static StubServer.Reply html(int status, String body) {
    String page = "<!DOCTYPE html><html><body>" + body + "</body></html>";
    return new StubServer.Reply(status, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
  }

  private static String escape(String t) {
    return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /** The best (lowest numbered) tier of a merchant, e.g. 1 for "Tier 1"; 99 without tiers. */
  private static int bestTier(JsonObject m) {
    int best = 99;
    for (JsonElement t : m.getAsJsonArray("tier")) {
      String digits = text(t.getAsJsonObject(), "tier").replaceAll("\\D", "");
      if (!digits.isEmpty()) best = Math.min(best, Integer.parseInt(digits));
    }
    return best;
  }

  /** A merchant as the app reads it: no stores or sales, the store count instead. */
  private static JsonObject merchantView(JsonObject m) {
    JsonObject o = m.deepCopy();
    o.remove("stores");
    o.remove("sales");
    o.addProperty("numOfStores", m.getAsJsonArray("stores").size());
    return o;
  }

  private static JsonObject findMerchant(StubServer s, String id) {
    for (JsonElement e : merchantData(s)) {
      if (id.equals(text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
    }
    return null;
  }

  /** filters "tier 1, tier 3" (any of them), sort asc | desc (name) | asc tier | desc tier, search in name or owner. */
  private static StubServer.Reply merchants(StubServer s, StubServer.Request r) {
    int page = intQuery(r, "page", 1);
    int size = intQuery(r, "size", 10);
    Set<String> tiers = new HashSet<>();
    for (String f : r.query.getOrDefault("filters", "").split(",")) {
      if (!f.trim().isEmpty()) tiers.add(f.trim().toLowerCase(Locale.ROOT));
    }
    String sort = r.query.getOrDefault("sort", "asc").trim();
    String search = r.query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
    List<JsonObject> found = new ArrayList<>();
    for (JsonElement e : merchantData(s)) {
      JsonObject m = e.getAsJsonObject();
      boolean tierOk = tiers.isEmpty();
      for (JsonElement t : m.getAsJsonArray("tier")) {
        tierOk |= tiers.contains(text(t.getAsJsonObject(), "tier").toLowerCase(Locale.ROOT));
      }
      boolean searchOk = search.isEmpty() || text(m, "name").toLowerCase(Locale.ROOT).contains(search)
          || text(m, "owner").toLowerCase(Locale.ROOT).contains(search);
      if (tierOk && searchOk) found.add(merchantView(m));
    }
    Comparator<JsonObject> byName = Comparator.comparing(m -> text(m, "name").toLowerCase(Locale.ROOT));
    switch (sort) {
      case "desc": found.sort(byName.reversed()); break;
      case "asc tier": found.sort(Comparator.comparingInt((JsonObject m) -> bestTier(m)).thenComparing(byName)); break;
      case "desc tier": found.sort(Comparator.comparingInt((JsonObject m) -> -bestTier(m)).thenComparing(byName)); break;
      case "asc": found.sort(byName); break;
      default: return StubServer.Reply.json(400, StubServer.error("unknown sort " + sort));
    }
    JsonObject body = new JsonObject();
    body.addProperty("page", page);
    body.add("merchants", page(found, page, size));
    return StubServer.Reply.ok(body);
  }

  private static StubServer.Reply merchantDetail(StubServer s, StubServer.Request r) {
    JsonObject m = findMerchant(s, r.pathVars.get("merchantId"));
    return m == null ? notFound("merchant") : StubServer.Reply.ok(merchantView(m));
  }

  /** The merchant's stores whose name, address or city holds the search text, by page. */
  private static StubServer.Reply stores(StubServer s, StubServer.Request r) {
    JsonObject m = findMerchant(s, r.pathVars.get("merchantId"));
    if (m == null) return notFound("merchant");
    String search = r.query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
    List<JsonObject> found = new ArrayList<>();
    for (JsonElement e : m.getAsJsonArray("stores")) {
      JsonObject st = e.getAsJsonObject();
      String hay = (text(st, "name") + " " + text(st, "address") + " " + text(st, "city")).toLowerCase(Locale.ROOT);
      if (search.isEmpty() || hay.contains(search)) found.add(st);
    }
    int page = intQuery(r, "page", 1);
    JsonObject body = new JsonObject();
    body.addProperty("page", page);
    body.add("stores", page(found, page, intQuery(r, "size", 10)));
    return StubServer.Reply.ok(body);
  }

  private static StubServer.Reply storeDetail(StubServer s, StubServer.Request r) {
    JsonObject m = findMerchant(s, r.pathVars.get("merchantId"));
    if (m != null) {
      for (JsonElement e : m.getAsJsonArray("stores")) {
        if (r.pathVars.get("storeId").equals(text(e.getAsJsonObject(), "id"))) return StubServer.Reply.ok(e);
      }
    }
    return notFound("store");
  }

  /** The merchants by their sales of the period asked (this_month ... last_3month), highest first, by page. */
  private static StubServer.Reply topMerchants(StubServer s, StubServer.Request r) {
    String period = r.query.getOrDefault("filter", PERIODS.get(0));
    if (!PERIODS.contains(period)) return StubServer.Reply.json(400, StubServer.error("unknown period " + period));
    List<JsonObject> ranked = new ArrayList<>();
    for (JsonElement e : merchantData(s)) {
      JsonObject m = e.getAsJsonObject();
      long sales = m.getAsJsonObject("sales").get(period).getAsLong();
      JsonObject top = new JsonObject();
      top.addProperty("id", text(m, "id"));
      top.addProperty("name", text(m, "name"));
      top.addProperty("sales", sales);
      top.addProperty("totalSales", String.format(Locale.ROOT, "Rp %,d", sales));
      top.add("tier", m.get("tier"));
      ranked.add(top);
    }
    ranked.sort(Comparator.comparingLong((JsonObject t) -> -t.get("sales").getAsLong()));
    for (JsonObject t : ranked) t.remove("sales");
    int page = intQuery(r, "page", 1);
    JsonObject body = new JsonObject();
    body.addProperty("page", page);
    body.add("merchants", page(ranked, page, intQuery(r, "size", 10)));
    return StubServer.Reply.ok(body);
  }
}

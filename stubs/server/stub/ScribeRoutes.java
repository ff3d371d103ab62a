package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * The analytics SDK's servers: the events endpoint /v2/track and the transmitter's two
 * variables endpoints. Data keys: "scribe_config" (the config JSON the events endpoint answers),
 * "scribe_variables" (name: {value, variantID}), "scribe_variables_etag", and "scribe_events" (the
 * events received, filled here). The events endpoint and the mobile variables need a token of the
 * sign-in (x-token, X-MTS-SSID); the onboarding variables are for users not signed in.
 */
final class ScribeRoutes {
  private ScribeRoutes() {}

  static void register(StubServer s) {
    s.route("POST", "/v2/track", r -> track(s, r));
    s.route("POST", "/x-transmitter/v2/scribesdk-android/mobileVariables/", r -> {
      String ssid = r.header("X-MTS-SSID");
      if (ssid == null || Tokens.verify(ssid) == null) return LoginRoutes.unauthorized();
      String etag = s.data.get("scribe_variables_etag").getAsString();
      if (etag.equals(r.header("If-None-Match"))) return new StubServer.Reply(304, new byte[0], "application/json");
      return variables(s, r, etag);
    });
    s.route("POST", "/x-transmitter/v2/scribesdk-android/onboardingVariables/", r -> variables(s, r, null));
  }

  /** Decodes the batch (gzip, string table), keeps its events and answers the config. */
  private static StubServer.Reply track(StubServer s, StubServer.Request r) throws IOException {
    String token = r.header("x-token");
    if (token == null || Tokens.verify(token) == null) return LoginRoutes.unauthorized();
    byte[] body = "gzip".equals(r.header("Content-Encoding")) ? gunzip(r.body) : r.body;
    JsonObject batch = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    JsonArray strings = batch.getAsJsonArray("strings");
    JsonArray events = batch.getAsJsonArray("events");
    if (events.size() != Integer.parseInt(r.header("X-EVENT-COUNT"))) {
      return StubServer.Reply.json(400, StubServer.error("event count does not match"));
    }
    JsonArray kept = s.data.getAsJsonArray("scribe_events");
    synchronized (kept) {
      for (JsonElement e : events) {
        JsonArray event = e.getAsJsonArray();
        JsonObject attributes = new JsonObject();
        JsonArray pairs = event.get(2).getAsJsonArray();
        for (int i = 0; i + 1 < pairs.size(); i += 2) {
          attributes.addProperty(strings.get(pairs.get(i).getAsInt()).getAsString(),
              strings.get(pairs.get(i + 1).getAsInt()).getAsString());
        }
        JsonObject out = new JsonObject();
        out.addProperty("batch", r.header("x-batchId"));
        out.addProperty("token", token);
        out.addProperty("name", strings.get(event.get(0).getAsInt()).getAsString());
        out.addProperty("time", event.get(1).getAsLong());
        out.add("attributes", attributes);
        kept.add(out);
      }
    }
    return StubServer.Reply.ok(s.data.get("scribe_config").toString());
  }

  /** The requested variables the data has, as [{name: {value, variantID}}], with the ETag. */
  private static StubServer.Reply variables(StubServer s, StubServer.Request r, String etag) {
    JsonObject known = s.data.getAsJsonObject("scribe_variables");
    JsonObject found = new JsonObject();
    for (JsonElement name : new JsonParser().parse(r.text()).getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("var")) {
      if (known.has(name.getAsString())) found.add(name.getAsString(), known.get(name.getAsString()));
    }
    JsonArray answer = new JsonArray();
    answer.add(found);
    StubServer.Reply reply = StubServer.Reply.ok(answer.toString());
    if (etag != null) reply.headers.put("ETag", etag);
    return reply;
  }

  private static byte[] gunzip(byte[] data) throws IOException {
    try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
      return out.toByteArray();
    }
  }
}

package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the real one can't be had here): a small HTTP server on this machine
 * that serves the REST endpoints the app calls, computed from the data in stubs/data.json.
 * Start: {@link #start(int)} in-process, or {@code main} (port from the setting "stub.port", default 8089).
 * The app reaches it through the setting "kudo.backend" (see kudo.mex.app.api.BackendRedirect).
 */
public final class StubServer {
  public static final Gson GSON = new Gson();

  /** One request as a route sees it. */
  public static final class Request {
    public String method;
    public String path;
    public Map<String, String> query = new HashMap<>();
    public Map<String, String> pathVars = new HashMap<>();
    public HttpExchange exchange;
    public byte[] body;

    public String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
    }

    public String text() {
      return new String(body, StandardCharsets.UTF_8);
    }

    public JsonObject json() {
      return body.length == 0 ? new JsonObject() : new JsonParser().parse(text()).getAsJsonObject();
    }
  }

  /** What a route answers: a status and a body (JSON text unless contentType says otherwise). */
  public static final class Reply {
    public final int status;
    public final byte[] body;
    public final String contentType;
    public final Map<String, String> headers = new HashMap<>();

    public Reply(int status, byte[] body, String contentType) {
      this.status = status;
      this.body = body;
      this.contentType = contentType;
    }

    public static Reply json(int status, Object body) {
      String text = body instanceof String ? (String) body : GSON.toJson(body);
      return new Reply(status, text.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    public static Reply ok(Object body) {
      return json(200, body);
    }
  }

  public interface Route {
    Reply handle(Request request) throws Exception;
  }

  private static final class Entry {
    final String method;
    final Pattern pattern;
    final List<String> names;
    final Route route;

    Entry(String method, Pattern pattern, List<String> names, Route route) {
      this.method = method;
      this.pattern = pattern;
      this.names = names;
      this.route = route;
    }
  }

  private final List<Entry> routes = new ArrayList<>();
  private final HttpServer server;
  public final JsonObject data;

  private StubServer(int port, JsonObject data) throws IOException {
    this.data = data;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::serve);
  }

  /** Starts a server on 127.0.0.1 (port 0: any free port) with a fresh copy of stubs/data.json. */
  public static StubServer start(int port) throws IOException {
    String file = System.getProperty("stub.data", "stubs/data.json");
    JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
        .getAsJsonObject();
    StubServer s = new StubServer(port, data);
    AppRoutes.register(s);
    ScribeRoutes.register(s);
    LoginRoutes.register(s);
    InsightRoutes.register(s);
    StickerRoutes.register(s);
    s.server.start();
    return s;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The base URL the app's setting "kudo.backend" takes. */
  public String url() {
    return "http://127.0.0.1:" + port() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** Registers a route; "{name}" in the path takes one path segment. */
  public void route(String method, String path, Route route) {
    List<String> names = new ArrayList<>();
    Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
    StringBuffer regex = new StringBuffer();
    while (m.find()) {
      names.add(m.group(1));
      m.appendReplacement(regex, "([^/]+)");
    }
    m.appendTail(regex);
    routes.add(new Entry(method, Pattern.compile("/?" + regex.toString().replaceFirst("^/", "")), names, route));
  }

  private void serve(HttpExchange ex) throws IOException {
    Reply reply;
    try {
      reply = dispatch(ex);
    } catch (Exception e) {
      reply = Reply.json(500, error(e.toString()));
    }
    ex.getResponseHeaders().set("Content-Type", reply.contentType);
    for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
    ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(reply.body);
    }
  }

  private Reply dispatch(HttpExchange ex) throws Exception {
    Request r = new Request();
    r.exchange = ex;
    r.method = ex.getRequestMethod();
    r.path = ex.getRequestURI().getPath();
    String q = ex.getRequestURI().getRawQuery();
    if (q != null) {
      for (String pair : q.split("&")) {
        int i = pair.indexOf('=');
        String k = i < 0 ? pair : pair.substring(0, i);
        String v = i < 0 ? "" : pair.substring(i + 1);
        r.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
      }
    }
    r.body = readAll(ex.getRequestBody());
    for (Entry e : routes) {
      Matcher m = e.pattern.matcher(r.path);
      if (e.method.equals(r.method) && m.matches()) {
        for (int i = 0; i < e.names.size(); i++) r.pathVars.put(e.names.get(i), m.group(i + 1));
        return e.route.handle(r);
      }
    }
    return Reply.json(404, error("no route " + r.method + " " + r.path));
  }

  public static JsonObject error(String message) {
    JsonObject o = new JsonObject();
    o.addProperty("message", message);
    return o;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  public static void main(String[] args) throws Exception {
    StubServer s = start(Integer.getInteger("stub.port", 8089));
    System.out.println("stub server: " + s.url());
  }
}

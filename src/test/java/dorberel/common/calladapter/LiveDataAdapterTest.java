/*
 * Tests the app's call adapters against a local JDK HttpServer that wraps the data in a {code,
 * message, data} envelope. Retrofit is built on that server with the adapter factory under test,
 * and the test pumps Robolectric's main looper until the returned LiveData holds an ApiResponse.
 * Each test calls call once: call starts the server and stores it in the field, and tearDown stops
 * it.
 */
package dorberel.common.calladapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import core.common.arch.network.ApiResponse;
import dorberel.common.calladapter.live.LiveCallAdapterFactory;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's call adapters read the {code, message, data} envelope into an ApiResponse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDataAdapterTest {

  interface Api {
    @GET("envelope")
    LiveData<ApiResponse<JsonObject>> get(@Query("code") int code);
  }

  private HttpServer server;

  /**
   * Uses LiveDataAdapterFactory and the data object {"id":7}.
   */
  private ApiResponse<JsonObject> call(int code) throws Exception {
    return call(new LiveDataAdapterFactory(RuntimeEnvironment.getApplication(), new Gson()), code, "{\"id\":7}");
  }

  private ApiResponse<JsonObject> call(CallAdapter.Factory factory, int code, String data) throws Exception {
    // Port 0 lets the system pick a free port; the base URL reads it back from getAddress().
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/envelope", exchange -> {
      String query = exchange.getRequestURI().getQuery();
      // substring(5) drops the 5 characters "code=", so the query "code=401" gives 401 as the
      // envelope code and "code 401" as the message.
      byte[] body = ("{\"code\":" + query.substring(5) + ",\"message\":\"code " + query.substring(5)
          + "\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    Api api = new Retrofit.Builder()
        .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
        .client(new OkHttpClient())
        .addCallAdapterFactory(factory)
        .build()
        .create(Api.class);
    LiveData<ApiResponse<JsonObject>> live = api.get(code);
    // The empty observer keeps the LiveData active while the loop below waits for its value.
    live.observeForever(value -> { });
    // Waits at most 500 rounds of 10 ms, about 5 s. Each idle runs the tasks posted to the main
    // looper, so a value posted from OkHttp's thread arrives. If the wait times out, the method
    // returns null.
    for (int i = 0; i < 500 && live.getValue() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return live.getValue();
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  @Test
  public void successCodeGivesStatusZeroAndDecodedData() throws Exception {
    ApiResponse<JsonObject> response = call(100);

    assertEquals(0, response.getStatus());
    assertEquals(7, response.getData().get("id").getAsInt());
  }

  @Test
  public void otherCodeGivesThatCodeAndTheServerMessage() throws Exception {
    ApiResponse<JsonObject> response = call(401);

    assertEquals(401, response.getStatus());
    assertEquals("code 401", response.getMessage());
    assertEquals(null, response.getData());
  }

  @Test
  public void dataOfAnotherTypeGivesStatusFiveThroughTheLiveCallAdapter() throws Exception {
    // The data is a JSON string rather than an object, so it cannot become a JsonObject.
    ApiResponse<JsonObject> response = call(
        new LiveCallAdapterFactory(RuntimeEnvironment.getApplication(), new Gson()), 100, "\"plain text\"");

    assertEquals(5, response.getStatus());
  }
}

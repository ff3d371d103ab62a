package kudo.mex.app.api;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The setting "kudo.backend" (a system property, e.g. http://127.0.0.1:8089/) points every backend the
 * app names at one server on this machine: scheme, host and port of each request are replaced, the
 * path stays. Unset, requests go to the hosts as named.
 */
public final class BackendRedirect implements Interceptor {
  public static final String SETTING = "kudo.backend";

  /** The URL as the setting points it; unchanged when the setting is unset. */
  public static String url(String url) {
    HttpUrl target = backend();
    HttpUrl given = HttpUrl.parse(url);
    return target == null || given == null ? url : redirect(given, target).toString();
  }

  /** Plain HTTP for the clients' connection specs while the setting points at an http:// server. */
  public static List<ConnectionSpec> cleartext() {
    HttpUrl target = backend();
    return target == null || target.isHttps()
        ? Collections.<ConnectionSpec>emptyList() : Collections.singletonList(ConnectionSpec.CLEARTEXT);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    HttpUrl target = backend();
    if (target == null) {
      return chain.proceed(chain.request());
    }
    return chain.proceed(chain.request().newBuilder().url(redirect(chain.request().url(), target)).build());
  }

  private static HttpUrl backend() {
    String value = System.getProperty(SETTING);
    return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
  }

  private static HttpUrl redirect(HttpUrl url, HttpUrl target) {
    return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
  }
}

/*
 * Holds twelve base URLs as six production and staging pairs, one pair per backend, each ending in
 * a slash. As compile-time String constants they are copied into the classes that use them, so a
 * change here takes effect only where those classes are recompiled. The private constructor keeps
 * the class from being instantiated.
 */
package kudo.mex.app.api;

/** The backends' base URLs, production and staging. */
public final class RestConstant {
  public static final String PRODUCTION_SERVER_BASE_URL = "https://api.prod-host.example/";
  public static final String STAGING_SERVER_BASE_URL = "https://api.staging-host.example/";
  public static final String PRODUCTION_SERVER_BASE_URL_V2 = "https://api-v2.prod-host.example/";
  public static final String STAGING_SERVER_BASE_URL_V2 = "https://api-v2.staging-host.example/";
  public static final String PRODUCTION_SERVER_BASE_URL_V3 = "https://api-v3.prod-host.example/";
  public static final String STAGING_SERVER_BASE_URL_V3 = "https://api-v3.staging-host.example/";
  public static final String PRODUCTION_SERVER_BASE_URL_MOCA_V1 = "https://moca-v1.prod-host.example/";
  public static final String STAGING_SERVER_BASE_URL_MOCA_V1 = "https://moca-v1.staging-host.example/";
  public static final String PRODUCTION_SERVER_BASE_URL_MOCA_V2 = "https://moca-v2.prod-host.example/";
  public static final String STAGING_SERVER_BASE_URL_MOCA_V2 = "https://moca-v2.staging-host.example/";
  public static final String PRODUCTION_SERVER_BASE_URL_OVO = "https://ovo.prod-host.example/";
  public static final String STAGING_SERVER_BASE_URL_OVO = "https://ovo.staging-host.example/";

  private RestConstant() {}
}

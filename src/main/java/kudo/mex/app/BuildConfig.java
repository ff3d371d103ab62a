package kudo.mex.app;

/** Build constants (what the Android build would generate; this build is the debug one). */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "kudo.mex.app";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "4.3.3";
}

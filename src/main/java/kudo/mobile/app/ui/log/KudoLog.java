/*
 * Static logging facade whose convenience methods supply the fixed LOG_TAG and forward to debug,
 * info or error. Those methods and warning have empty bodies, so no call produces output.
 */
package kudo.mobile.app.ui.log;

public final class KudoLog {
  private static final String LOG_TAG = "KudoLogHandler";

  public static void logDebug(String message) {
    debug(LOG_TAG, message);
  }

  // No-op.
  public static void debug(String tag, String message) {
  }

  public static void logInfo(String message) {
    info(LOG_TAG, message);
  }

  // No-op.
  public static void info(String tag, String message) {
  }

  public static void logException(Throwable t) {
    logError(LOG_TAG, t);
  }

  public static void logError(String tag, Throwable t) {
    // Concatenating with "" turns a null exception message into the text "null"; a null throwable
    // yields "Exception".
    error(tag, t != null ? "" + t.getMessage() : "Exception", t);
  }

  // No-op.
  public static void error(String tag, String logMessage, Throwable throwable) {
  }

  // No-op.
  public static void warning(String tag, String message) {
  }
}

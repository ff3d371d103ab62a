/*
 * Routes messages to logWithTag, whose body is empty, so nothing is written anywhere.
 */
package kudo.mex.app.device;

public class AppLogger {

    public static void log(String message) {
        AppLogger.logWithTag("FieldLogHandler", message);
    }

    public static void logWithTag(String tag, String message){
    }
}

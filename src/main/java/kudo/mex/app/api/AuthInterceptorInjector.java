/*
 * Sets AuthInterceptor's package-private clientVersion field once the instance has been
 * constructed.
 */
package kudo.mex.app.api;

public final class AuthInterceptorInjector {

    public static void injectClientVersion(AuthInterceptor instance, int clientVersion) {
        instance.clientVersion = clientVersion;
    }
}

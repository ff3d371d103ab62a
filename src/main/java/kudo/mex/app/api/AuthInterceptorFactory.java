/*
 * Builds a new AuthInterceptor on each get(). It passes the provider's user pool to the
 * constructor, then sets clientVersion through AuthInterceptorInjector, so the field is set before
 * the instance is returned. Both values are pulled from their providers at get() time, not when
 * the factory is created.
 */
package kudo.mex.app.api;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.common.auth.UserPoolProvider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
    private final Provider<UserPoolProvider> sessionManagerProvider;
    private final Provider<Integer> clientVersionProvider;

    public AuthInterceptorFactory(Provider<UserPoolProvider> sessionManagerProvider, Provider<Integer> clientVersionProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.clientVersionProvider = clientVersionProvider;
    }

    public static AuthInterceptorFactory create(Provider<UserPoolProvider> sessionManagerProvider, Provider<Integer> clientVersionProvider) {
        return new AuthInterceptorFactory(sessionManagerProvider, clientVersionProvider);
    }

    @Override
    public AuthInterceptor get() {
        AuthInterceptor instance = new AuthInterceptor(this.sessionManagerProvider.get());
        AuthInterceptorInjector.injectClientVersion(instance, this.clientVersionProvider.get());
        return instance;
    }
}

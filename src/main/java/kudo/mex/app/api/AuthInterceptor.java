/*
 * Attaches Cognito session tokens and fixed client headers to each outgoing OkHttp request. For
 * every call it asks the user pool's current user for a session. On success it adds the access and
 * ID tokens plus channel and client-version headers to a copy of the request, and broadcasts the
 * tokens on the default EventBus. On failure it broadcasts a session-expired event, and the
 * request then proceeds either way. clientVersion is filled in after construction by
 * AuthInterceptorInjector.
 */
package kudo.mex.app.api;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

import java.io.IOException;

import kudo.mex.app.support.SessionExpiredEvent;
import kudo.mex.app.support.SessionTokensEvent;
import dorberel.common.auth.UserPoolProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AuthInterceptor implements Interceptor {

    /**
     * Package-private so AuthInterceptorInjector can set it after construction. It stays 0 if
     * never injected, and is sent as the Client-Version header.
     */
    int clientVersion;
    private final UserPoolProvider sessionManager;

    public AuthInterceptor(UserPoolProvider sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // getSession, unlike getSessionInBackground, calls the handler on this thread, so any
        // headers are already in the builder when proceed runs below.
        this.sessionManager.getUserPool().getCurrentUser().getSession(new AuthenticationHandler() {

            @Override
            public void onFailure(Exception exception) {
                // Posts a SessionExpiredEvent, but the request is still sent without auth headers.
                EventBus.getDefault().post(new SessionExpiredEvent());
            }

            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                builder.addHeader("Access-Token", userSession.getAccessToken().getJWTToken());
                // The ID token, not the access token, goes in Authorization; the access token
                // travels separately in Access-Token.
                builder.addHeader("Authorization", userSession.getIdToken().getJWTToken());
                builder.addHeader("Channel", "MOBILE_KFOA");
                builder.addHeader("Client-Version", String.valueOf(clientVersion));
                EventBus.getDefault().post(new SessionTokensEvent(userSession.getAccessToken().getJWTToken(), userSession.getIdToken().getJWTToken()));
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {

            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String UserId) {

            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {

            }
        });
        return chain.proceed(builder.build());
    }
}

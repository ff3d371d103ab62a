/*
 * Gives AuthenticationHandler empty bodies for the credential, MFA and custom-challenge callbacks,
 * so a subclass writes only onSuccess and onFailure.
 */
package kudo.mex.app.api;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

/**
 * Each empty callback leaves its continuation unanswered, so a sign-in that asks for credentials,
 * an MFA code or a challenge answer goes no further.
 */
public abstract class BaseAuthenticationHandler implements AuthenticationHandler{

    @Override
    public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String UserId) {}

    @Override
    public void getMFACode(MultiFactorAuthenticationContinuation continuation) {}

    @Override
    public void authenticationChallenge(ChallengeContinuation continuation) {}
}

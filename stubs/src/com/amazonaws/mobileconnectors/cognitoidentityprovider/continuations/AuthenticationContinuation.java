// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/** Handed to AuthenticationHandler.getAuthenticationDetails: set the details, then continue. */
public abstract class AuthenticationContinuation {
    private AuthenticationDetails authenticationDetails;

    public void setAuthenticationDetails(AuthenticationDetails authenticationDetails) {
        this.authenticationDetails = authenticationDetails;
    }

    protected AuthenticationDetails getAuthenticationDetails() {
        return authenticationDetails;
    }

    /** Signs in with the details set; the handler hears the outcome. */
    public abstract void continueTask();
}

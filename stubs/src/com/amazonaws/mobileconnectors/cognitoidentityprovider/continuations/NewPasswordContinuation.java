// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/** The NEW_PASSWORD_REQUIRED challenge: the user must choose a new password to finish signing in. */
public abstract class NewPasswordContinuation extends ChallengeContinuation {
    private String password;

    protected NewPasswordContinuation(String challengeName) {
        super(challengeName);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    protected String getPassword() {
        return password;
    }
}

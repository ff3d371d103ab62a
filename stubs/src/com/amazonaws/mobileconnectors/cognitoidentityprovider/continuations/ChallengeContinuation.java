// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/** A challenge the service puts to a sign-in; answer it, then continue. */
public abstract class ChallengeContinuation {
    private final String challengeName;

    protected ChallengeContinuation(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public abstract void continueTask();
}

// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.services.cognitoidentityprovider.model;

public enum ChallengeNameType {
    NEW_PASSWORD_REQUIRED("NEW_PASSWORD_REQUIRED");

    private final String value;

    ChallengeNameType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

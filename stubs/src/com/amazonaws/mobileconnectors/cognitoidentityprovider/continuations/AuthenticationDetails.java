// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.Map;

/** A user name and password for a sign-in. */
public class AuthenticationDetails {
    private final String userId;
    private final String password;
    private final Map<String, String> validationData;

    public AuthenticationDetails(String userId, String password, Map<String, String> validationData) {
        this.userId = userId;
        this.password = password;
        this.validationData = validationData;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public Map<String, String> getValidationData() {
        return validationData;
    }
}

// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoIdToken extends CognitoUserToken {
    public CognitoIdToken(String jwtToken) {
        super(jwtToken);
    }

    public String getJWTToken() {
        return getToken();
    }
}

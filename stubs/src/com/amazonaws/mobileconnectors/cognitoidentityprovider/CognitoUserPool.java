// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;

/**
 * A user pool. The stand-in answers on the device from its data file (see UserDirectory) and keeps the
 * signed-in user's tokens in the SDK's cache file, as the SDK does.
 */
public class CognitoUserPool {
    private final Context context;
    private final String userPoolId;
    private final String clientId;
    private UserDirectory directory;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret,
                           AmazonCognitoIdentityProvider client) {
        this.context = context;
        this.userPoolId = userPoolId;
        this.clientId = clientId;
    }

    public String getUserPoolId() {
        return userPoolId;
    }

    public String getClientId() {
        return clientId;
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    /** The last user who signed in on this device and has not signed out; a user without id otherwise. */
    public CognitoUser getCurrentUser() {
        return new CognitoUser(this, cache().getString(cacheKey("LastAuthUser"), null));
    }

    Context getContext() {
        return context;
    }

    synchronized UserDirectory directory() {
        if (directory == null) {
            directory = new UserDirectory(context);
        }
        return directory;
    }

    SharedPreferences cache() {
        return context.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE);
    }

    String cacheKey(String name) {
        return "CognitoIdentityProvider." + clientId + "." + name;
    }
}

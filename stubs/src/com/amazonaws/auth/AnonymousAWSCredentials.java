// Stand-in for the AWS SDK for Android (com.amazonaws:aws-android-sdk-core), which is not served here.
package com.amazonaws.auth;

/** No keys: the user pool calls the app makes need none. */
public class AnonymousAWSCredentials implements AWSCredentials {
    @Override
    public String getAWSAccessKeyId() {
        return null;
    }

    @Override
    public String getAWSSecretKey() {
        return null;
    }
}

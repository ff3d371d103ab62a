// Stand-in for the AWS SDK for Android (com.amazonaws:aws-android-sdk-core), which is not served here.
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}

// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class InvalidPasswordException extends AmazonServiceException {
    public InvalidPasswordException(String message) {
        super(message);
    }
}

// Stand-in for the AWS SDK for Android (com.amazonaws:aws-android-sdk-core), which is not served here.
package com.amazonaws;

/** An error answered by the service: its code (the exception's simple name) and message. */
public class AmazonServiceException extends AmazonClientException {
    private final String errorMessage;

    public AmazonServiceException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return getClass().getSimpleName();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getMessage() {
        return errorMessage + " (Service: AmazonCognitoIdentityProvider; Error Code: " + getErrorCode() + ")";
    }
}
